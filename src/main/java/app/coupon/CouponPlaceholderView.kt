/*
 * Custom view that inflates the placeholder layout into itself and exposes its binding for
 * placeholder items.
 */
package app.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import app.databinding.PlaceholderBinding

class CouponPlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : DataBindingView<PlaceholderBinding, CouponPlaceholderItem>(context, attrs, defStyle) {

    override val binding: PlaceholderBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout as this view's child; the binding val must be
        // assigned here because it has no initializer.
        binding = PlaceholderBinding.inflate(inflater, this, true)
    }
}
