/*
 * Parcelable coupon surfaces whose Moshi JSON names equal their value strings.
 */
package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CouponSurface(val value: String) : Parcelable {
    @com.squareup.moshi.Json(name = "coupon_carousel") COUPON_CAROUSEL("coupon_carousel"),
    @com.squareup.moshi.Json(name = "webview_drawer") WEBVIEW_DRAWER("webview_drawer")
}
