/*
 * Header view for a ComparisonHeaderItem that inflates the product image layout into itself during
 * construction. It adds no bind logic of its own.
 */
package belvaren

import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import app.databinding.ProductImageBinding

class ProductDetailsOverviewHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<ProductImageBinding, ComparisonHeaderItem>(context, attrs, defStyleAttr) {

    override val binding: ProductImageBinding

    /**
     * Assigning the declared binding in init, with attachToRoot true, makes the inflated layout a
     * child of this view before any bind call.
     */
    init {
        binding = DataBindingUtil.inflate<ProductImageBinding>(LayoutInflater.from(context), R.layout.product_image_item, this, true)
    }
}
