/*
 * Inflates the gold section layout into itself and forwards taps on its view-all control to the
 * bound item's callback.
 */
package app.profile.ui

import app.adapter.DataBindingView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.ProfileGoldViewBinding

class ProfileGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE,
) : DataBindingView<ProfileGoldViewBinding, ProfileGoldItem>(context, attrs, defStyle) {
    companion object {
        const val DEFAULT_STYLE = 0
    }

    override val binding: ProfileGoldViewBinding = ProfileGoldViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.viewAllGold.setOnClickListener {
            // Before an item is bound, viewModel is null and the tap does nothing.
            viewModel?.onViewAll?.invoke()
        }
    }
}
