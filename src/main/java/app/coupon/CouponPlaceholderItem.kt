/*
 * Stateless list item for coupon placeholders: any placeholder is the same item, and content also
 * matches a store coupon when same is true.
 */
package app.coupon

import androidx.databinding.BaseObservable
import app.adapter.Item
import app.store.coupons.StoreCouponItem

class CouponPlaceholderItem : BaseObservable(), Item {

    override fun isSameItem(other: Item) = other is CouponPlaceholderItem
    override fun isSameContent(other: Item, same: Boolean) = (other is CouponPlaceholderItem || other is StoreCouponItem) && same
}
