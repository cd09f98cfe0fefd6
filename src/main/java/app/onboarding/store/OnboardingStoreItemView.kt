package app.onboarding.store

import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import app.databinding.AbstractImageBinding

/**
 * Store tile shown during onboarding; a click is passed on to the bound item's click handler.
 */
class OnboardingStoreItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DataBindingView<AbstractImageBinding, StoreItemViewModel>(context, attrs, defStyle) {

    override val binding =
        DataBindingUtil.inflate<AbstractImageBinding>(LayoutInflater.from(context), R.layout.onboarding_store_item_view, this, true)

    init {
        setOnClickListener {
            // The bound model is passed to its own click callback. Clicks before any model is
            // bound do nothing.
            viewModel?.let { it.onClick(it) }
        }
    }

    companion object {
        const val defaultCount = 0
    }
}
