/*
 * Renders the placeholder row for PlaceholderItem by inflating its summary placeholder layout into
 * itself at construction; it adds no binding logic of its own, so the layout alone decides what
 * shows.
 */
package app.ui.storecoupons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import databinding.StoreCouponsSummaryPlaceholderViewBinding as StoreCouponsSummaryPlaceholderBinding

class StoreCouponsPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<StoreCouponsSummaryPlaceholderBinding, PlaceholderItem>(context, attrs, defStyleAttr) {
    override val binding: StoreCouponsSummaryPlaceholderBinding = StoreCouponsSummaryPlaceholderBinding.inflate(LayoutInflater.from(context), this, true)
}
