/*
 * Parcelable coupon/gold combinations; each value pairs a c digit and a g digit, 0 or 1, matching
 * the constant names.
 */
package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CouponGoldStatus(val value: String) : Parcelable {
    @com.squareup.moshi.Json(name = "c0_g0") NO_COUPONS_NO_GOLD("c0_g0"),
    @com.squareup.moshi.Json(name = "c1_g0") COUPONS_NO_GOLD("c1_g0"),
    @com.squareup.moshi.Json(name = "c0_g1") NO_COUPONS_GOLD("c0_g1"),
    @com.squareup.moshi.Json(name = "c1_g1") COUPONS_GOLD("c1_g1")
}
