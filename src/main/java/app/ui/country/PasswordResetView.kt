/*
 * Clickable row for a PasswordResetNavigationItem. It inflates its binding attached to itself, and
 * a tap on the root runs the navigation callback of the item bound at that moment.
 */
package app.ui.country

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import app.databinding.BaseBinding

class PasswordResetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<BaseBinding, PasswordResetNavigationItem>(context, attrs, defStyleAttr) {

    override val binding: BaseBinding

    init {
        binding = BaseBinding.inflate(LayoutInflater.from(context), this, true)

        with(binding) {
            root.setOnClickListener {
                // With no item bound, the tap does nothing.
                viewModel?.navigation?.invoke()
            }
        }
    }

    companion object {
        const val DEFAULT_VIEW_FLAGS = 0
    }

}
