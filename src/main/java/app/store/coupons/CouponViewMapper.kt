/*
 * Maps a view to spacing: the same three store-coupon view types get a default CustomSpacing, and
 * every other view gets null.
 */
package app.store.coupons

import android.view.View
import app.decoration.CustomSpacingDecoration
import app.ui.coupons.StoreCouponsEmptyView
import app.ui.storecoupons.StoreCouponsPlaceholderView
import app.ui.storecoupons.StoreCouponsSummaryView

val CouponViewMapper: (view: View) -> CustomSpacingDecoration.CustomSpacing? = {
    view -> if(view is StoreCouponsSummaryView || view is StoreCouponsEmptyView || view is StoreCouponsPlaceholderView) CustomSpacingDecoration.CustomSpacing() else null
}
