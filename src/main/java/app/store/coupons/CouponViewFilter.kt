/*
 * Accepts a view only when it is a store-coupon summary, empty or placeholder view.
 */
package app.store.coupons

import android.view.View
import app.ui.coupons.StoreCouponsEmptyView
import app.ui.storecoupons.StoreCouponsPlaceholderView
import app.ui.storecoupons.StoreCouponsSummaryView

val CouponViewFilter: (view: View) -> Boolean = {
    view -> view is StoreCouponsSummaryView || view is StoreCouponsEmptyView || view is StoreCouponsPlaceholderView
}
