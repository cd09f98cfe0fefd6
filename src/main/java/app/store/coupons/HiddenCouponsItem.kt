/*
 * A list row standing for the store's hidden coupons. The view model passes the hidden-coupon
 * count as itemType, and that value is the row's identity.
 */
package app.store.coupons

import androidx.databinding.BaseObservable
import app.adapter.Item

class HiddenCouponsItem(val itemType: Int = 0) :
    BaseObservable(), Item {

    override fun isSameItem(item: Item): Boolean {
        // The cast throws if item is any other Item type, so the adapter must compare this only
        // with rows of the same class.
        return itemType == (item as HiddenCouponsItem).itemType
    }

    override fun isSameContent(item: Item, flag: Boolean): Boolean {
        // Any two hidden-coupon rows count as the same content whatever their itemType, and flag
        // is ignored.
        return item is HiddenCouponsItem
    }
}
