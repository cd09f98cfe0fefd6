/*
 * Describes a web-view coupon click as a NetworkSDataEvent holding the copy action, the coupon
 * codes, the surface and an optional store, with Moshi generating its JSON adapter. code defaults
 * to a fixed event identifier, store to null.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.CopyAction
import analytics.CouponSurface
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
class WebViewCouponClick(
    val action: CopyAction,
    val coupon_code: List<String>,
    val source: CouponSurface,
    val store: NetworkSDataEvent.SdataStore? = null,
    override val code: String = "app100000",
) : NetworkSDataEvent() {
    /**
     * Value equality over all five properties; coupon_code is compared by list contents, element
     * by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewCouponClick) return false

        if (action != other.action) return false
        if (coupon_code != other.coupon_code) return false
        if (source != other.source) return false
        if (store != other.store) return false
        if (code != other.code) return false

        return true
    }

    /**
     * Combines the properties in the same order as equals with a multiplier of 31, a null store
     * adding 0, so equal events hash equally.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + coupon_code.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (store?.hashCode() ?: 0)
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String =
        "WebViewCouponClick(action=$action, coupon_code=$coupon_code, source=$source, store=$store, code=$code)"
}
