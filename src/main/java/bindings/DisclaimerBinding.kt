package bindings

/** Binding of iab_web_view_coupon_disclaimer_view, a fixed layout with no views to reach. */
class DisclaimerBinding
