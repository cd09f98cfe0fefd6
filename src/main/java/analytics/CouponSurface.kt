package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both constants carry identical annotation names and value strings.
 */
@Parcelize
enum class CouponSurface(val value: String) : Parcelable {
    @em.j_2(name = "coupon_carousel") COUPON_CAROUSEL("coupon_carousel"),
    @em.j_2(name = "webview_drawer") WEBVIEW_DRAWER("webview_drawer")
}
