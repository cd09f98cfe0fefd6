/*
 * An empty-coupons list item. Any two such items count as the same item with the same content, so
 * a diff sees them as unchanged.
 */
package app.ui.coupons

import androidx.databinding.BaseObservable
import app.adapter.Item

class StoreCouponsEmptyItem(val stateProvider: () -> Unit): BaseObservable(), Item {
    override fun isSameContent(item: Item, selfChanged: Boolean): Boolean {
        return item is StoreCouponsEmptyItem
    }

    override fun isSameItem(item: Item): Boolean {
        return item is StoreCouponsEmptyItem
    }
}
