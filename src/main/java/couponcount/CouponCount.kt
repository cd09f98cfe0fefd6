package couponcount

import androidx.databinding.BaseObservable
import app.adapter.Item

/** The "N coupons" header row of a store's coupon list. */
class CouponCount(@JvmField val count: Int) : BaseObservable(), Item {
    override fun isSameItem(item: Item): Boolean = item is CouponCount

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean = item is CouponCount && item.count == count
}
