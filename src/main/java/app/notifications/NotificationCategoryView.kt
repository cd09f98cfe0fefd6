/*
 * Row view that inflates the notification category layout into itself. On tap, it hands the bound
 * item's channel name to that item's navigation callback.
 */
package app.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.DataBindingView
import databinding.NotificationCategoryBinding

class NotificationCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS
): DataBindingView<NotificationCategoryBinding, NotificationCategoryItem>(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr
) {

    override val binding: NotificationCategoryBinding =
        NotificationCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The view model is read at click time, so taps before binding do nothing. For the PUSH
        // channel, the callback receives "PUSH".
        binding.root.setOnClickListener {
            binding.viewModel?.let { item -> item.navigation(item.category.name) }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
