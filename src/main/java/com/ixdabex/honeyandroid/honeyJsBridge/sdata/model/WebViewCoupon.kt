/*
 * Holds one coupon record exchanged as JSON, with sixteen properties that are all nullable, so any
 * key may be missing or null. The @Json annotations map camelCase properties to snake_case keys.
 * discount, accurate, ugc, source and total use the property name itself as the key. Timestamps
 * and status codes are kept as raw strings.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi resolves this type's adapter by loading
 * WebViewCouponJsonAdapter from the same package.
 */
@JsonClass(generateAdapter = true)
data class WebViewCoupon(
        @Json(name = "deal_id")
        val dealId: String?,
        @Json(name = "coupon_code")
        val couponCode: String?,
        val discount: Float?,
        val accurate: Boolean?,
        val ugc: Boolean?,
        val source: String?,
        @Json(name = "apply_code_advance_method")
        val applyCodeAdvanceMethod: String?,
        @Json(name = "apply_code_status_code")
        val applyCodeStatusCode: String?,
        @Json(name = "apply_code_start_ts")
        val applyCodeStartTs: String?,
        @Json(name = "apply_code_end_ts")
        val applyCodeEndTs: String?,
        @Json(name = "get_price_ts")
        val getPriceTs: String?,
        val total: Float?,
        @Json(name = "remove_code_advance_method")
        val removeCodeAdvanceMethod: String?,
        @Json(name = "remove_code_status_code")
        val removeCodeStatusCode: String?,
        @Json(name = "remove_code_start_ts")
        val removeCodeStartTs: String?,
        @Json(name = "remove_code_end_ts")
        val removeCodeEndTs: String?
)
