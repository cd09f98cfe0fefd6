/*
 * Holds a coupon code, its optional discount and a required accuracy flag.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewCoupon(
    @Json(name = "coupon_code") val couponCode: String?,
    val discount: Float?,
    val accurate: Boolean
)
