/*
 * Card view that binds a ComparisonCardViewModel to its inflated layout and sends button taps to
 * the model's callbacks. bind must be called before any click can reach the model. The footer and
 * the action button open details. The primary, secondary and copy buttons all call the
 * shop-website callback with the same arguments.
 */
package belvaren

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.adapter.DataBindingView
import app.databinding.ProductDetailBinding4 as ComparisonCardViewBinding

class ComparisonCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DataBindingView<ComparisonCardViewBinding, ComparisonCardViewModel>(context, attrs, defStyle) {
    override val binding: ComparisonCardViewBinding =
        ComparisonCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(viewModel: ComparisonCardViewModel, lifecycleOwner: LifecycleOwner) {
        binding.setProduct(viewModel)
        // Setting the lifecycle owner lets LiveData used by the layout update the views.
        binding.lifecycleOwner = lifecycleOwner
        this.viewModel = viewModel
        // Adds underline while keeping the button's other paint flags.
        binding.actionButton.paintFlags = binding.actionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Each listener reads viewModel.productUrl on every tap; in ComparisonCardViewModel that
        // value is set from the product's productId.
        binding.footerBinding.root.setOnClickListener {
            viewModel.onSeeMoreDetailsClick(
                viewModel.productUrl
            )
        }
        binding.actionButton.setOnClickListener {
            viewModel.onSeeMoreDetailsClick(viewModel.productUrl)
        }
        // All three shop buttons pass productUrl together with the store display fragment.
        binding.primaryButton.setOnClickListener {
            viewModel.onShopWebsiteButtonClick(viewModel.productUrl, viewModel.productDetails)
        }
        binding.secondaryButton.setOnClickListener {
            viewModel.onShopWebsiteButtonClick(viewModel.productUrl, viewModel.productDetails)
        }
        binding.copyButton.setOnClickListener {
            viewModel.onShopWebsiteButtonClick(viewModel.productUrl, viewModel.productDetails)
        }
    }
}
