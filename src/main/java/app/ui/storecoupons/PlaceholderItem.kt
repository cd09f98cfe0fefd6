/*
 * Marks a placeholder row that matches only other placeholders as the same item, but reports the
 * same content for any empty, cashback or placeholder item.
 */
package app.ui.storecoupons

import androidx.databinding.BaseObservable
import app.adapter.Item
import app.ui.coupons.StoreCouponsEmptyItem

class PlaceholderItem : BaseObservable(), Item {
    override fun isSameItem(other: Item): Boolean =
        other is PlaceholderItem

    override fun isSameContent(other: Item, areContentsSame: Boolean): Boolean {
        return (other is StoreCouponsEmptyItem) or (other is StoreCashbackItem) or (other is PlaceholderItem)
    }
}
