/*
 * List item for the buying-options tip that carries its string resource and the callback a bound
 * view runs on tap. Both diff checks compare only the type, so any two tip items match.
 */
package belvaren

import androidx.databinding.BaseObservable
import app.adapter.Item
import app.ui.common2.StringResourceModel
import com.ixdabex.honeyandroid.R

class BuyingOptionsTipItem(
    val onTipClick: () -> Unit
) : BaseObservable(), Item {

    val tipData = StringResourceModel(R.string.shopping_comparison_buying_options_tip)

    override fun isSameItem(item: Item): Boolean {
        return item is BuyingOptionsTipItem
    }

    override fun isSameContent(item: Item, anything: Boolean): Boolean {
        return item is BuyingOptionsTipItem
    }
}
