package ui.binding

import android.widget.FrameLayout

/** Views of iab_coupons_divider_view: only its root. */
class CouponsDividerBinding(val root: FrameLayout)
