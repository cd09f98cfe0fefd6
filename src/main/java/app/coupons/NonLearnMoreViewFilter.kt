/*
 * A predicate that accepts every view except instances of CouponsDividerView.
 */
package app.coupons

import android.view.View
import app.ui.common.CouponsDividerView

object NonLearnMoreViewFilter: (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view !is CouponsDividerView
    }

}
