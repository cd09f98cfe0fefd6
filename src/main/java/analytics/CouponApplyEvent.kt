/*
 * Parcelable coupon-apply events; Moshi writes each constant as its JSON name, which equals its
 * value string, so JSON output never uses the Kotlin constant name.
 */
package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CouponApplyEvent(val value: String) : Parcelable {
    @com.squareup.moshi.Json(name = "click_apply_coupons") CLICK_APPLY_COUPONS("click_apply_coupons"),
    /**
     * The constant name is shortened, but both the JSON name and the value are
     * stop_applying_coupons, so serialized output follows the value.
     */
    @com.squareup.moshi.Json(name = "stop_applying_coupons") STOP_APPLY_COUPONS("stop_applying_coupons"),
    @com.squareup.moshi.Json(name = "continue_applying_coupons") CONTINUE_APPLY_COUPONS("continue_applying_coupons"),
    @com.squareup.moshi.Json(name = "stop_applying_coupons_confirmed") STOP_APPLYING_COUPONS_CONFIRMED("stop_applying_coupons_confirmed"),
    @com.squareup.moshi.Json(name = "click_rerun_apply_coupons") CLICK_RERUN_APPLY_COUPONS("click_rerun_apply_coupons"),
    @com.squareup.moshi.Json(name = "view_more_coupons") VIEW_MORE_COUPONS("view_more_coupons"),
    @com.squareup.moshi.Json(name = "click_return_to_checkout") CLICK_RETURN_TO_CHECKOUT("click_return_to_checkout"),
    @com.squareup.moshi.Json(name = "click_view_rewards") CLICK_VIEW_REWARDS("click_view_rewards"),
}
