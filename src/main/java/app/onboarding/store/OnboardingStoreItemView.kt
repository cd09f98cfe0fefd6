package app.onboarding.store

import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import app.databinding.AbstractImageBinding

/**
 * Store tile shown during onboarding; a click toggles the bound item's selection and then passes it
 * on to the item's click handler.
 */
class OnboardingStoreItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DataBindingView<AbstractImageBinding, StoreItemViewModel>(context, attrs, defStyle) {

    override val binding =
        DataBindingUtil.inflate<AbstractImageBinding>(LayoutInflater.from(context), R.layout.onboarding_store_item_view, this, true)

    init {
        setOnClickListener(app.ui2.SwitchClickListener(28, this))
    }

    companion object {
        const val defaultCount = 0
    }
}
