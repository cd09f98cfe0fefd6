/*
 * Custom view that inflates notifications_disabled_view into itself through data binding. Taps on
 * its clickable area are forwarded to the bound NotificationsDisabledItem's onClick.
 */
package app.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.DataBindingView
import app.databinding.NotificationsOffBaseBinding
import com.ixdabex.honeyandroid.R

class NotificationsDisabledView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DataBindingView<NotificationsOffBaseBinding, NotificationsDisabledItem>(
    context, attrs, defStyleAttr
) {
    companion object {
        const val defaultViewType = 0
    }

    override val binding: NotificationsOffBaseBinding

    init {
        binding =
            DataBindingUtil.inflate<NotificationsOffBaseBinding>(LayoutInflater.from(context),
                R.layout.notifications_disabled_view, this, true)

        // The view takes full width and takes its height from the content. This is set after
        // inflation, within the same init block.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                                             )
        // viewModel is read when the tap happens, so a tap before any item is bound does nothing.
        binding.clickableView.setOnClickListener { viewModel?.onClick?.invoke() }
    }

}
