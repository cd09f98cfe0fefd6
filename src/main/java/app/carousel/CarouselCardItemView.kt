/*
 * Shows one carousel card. The inflated card layout receives the view model and lifecycle owner
 * for data binding, and a tap anywhere on the view passes the card to the model's click callback.
 */
package app.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.BaseCardBinding
import app.adapter.DataBindingView

class CarouselCardItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : DataBindingView<BaseCardBinding, CarouselCardItemViewModel>(context, attributeSet, defStyle) {

    override val binding: BaseCardBinding = BaseCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(viewModel: CarouselCardItemViewModel, lifecycleOwner: LifecycleOwner) {

        binding.viewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner
        // The card is read once, at bind time. If the state holds no card, this call sets no
        // listener.
        viewModel.cardItemState.value?.run {
            setOnClickListener { viewModel.clickListener(this) }
        }
    }

    companion object {
        const val viewType: Int = 0
    }
}
