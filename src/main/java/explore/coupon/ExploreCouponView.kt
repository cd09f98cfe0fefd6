/*
 * FrameLayout list cell for a coupon. It inflates its data binding into itself, routes copy button
 * taps to a ClickHandler, and on bind gives its view model and lifecycle owner to the binding.
 */
package explore.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.click.ClickHandler
import app.databinding.ProductCardBinding5 as ExploreCouponViewBinding

/**
 * Shows an [ExploreCouponViewModel] through data binding.
 */
class ExploreCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<ExploreCouponViewModel> {
    val binding: ExploreCouponViewBinding =
        ExploreCouponViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until the first bind; CopyCouponSuspendLambda reads it for the flow and the coupon
     * code.
     */
    var viewModel: ExploreCouponViewModel? = null
    init {
        // Fills the parent's width and wraps its content's height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.copyButton.setOnClickListener(ClickHandler(9, this))
    }

    override fun onRecycled(){}
    override fun bind(viewModel : ExploreCouponViewModel, lifecycleOwner: LifecycleOwner){
        // Binding an equal view model again is skipped, so a repeated bind leaves the binding
        // untouched.
        if(this.viewModel != viewModel) {
            this.viewModel = viewModel
            //bindings
            binding.setItem(viewModel)
            // A lifecycle owner lets the binding observe LiveData in the view model and stop when
            // that owner is destroyed.
            binding.lifecycleOwner = lifecycleOwner
        }
    }
}
