/*
 * List row view for ShoppingUpdatesHeaderItem, filled from the shopping_updates_footer layout
 * through the binding that the DataBindingView base asks for.
 */
package header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.DataBindingView
import databinding.ShoppingUpdatesFooterBinding

/** Renders [ShoppingUpdatesHeaderItem] with the shopping_updates_footer layout. */
class ShoppingUpdatesHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    DataBindingView<ShoppingUpdatesFooterBinding, ShoppingUpdatesHeaderItem>(context, attrs, defStyle) {
    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, so no
     * separate addView call is needed.
     */
    override val binding: ShoppingUpdatesFooterBinding =
        ShoppingUpdatesFooterBinding.inflate(LayoutInflater.from(context), this, true)
}
