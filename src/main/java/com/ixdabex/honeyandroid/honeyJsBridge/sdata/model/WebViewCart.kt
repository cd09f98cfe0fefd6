/*
 * Holds cart prices, the best coupon and the currency. Only tryCodesDuration is non-nullable, so
 * building one always needs a Float for it.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewCart(
    @Json(name = "init_price") val initPrice : Float?,
    @Json(name = "start_price") val startPrice : Float?,
    @Json(name = "final_price") val finalPrice : Float?,
    @Json(name = "best_coupon") val bestCoupon : String?,
    @Json(name = "try_codes_duration") val tryCodesDuration : Float,
    val currency : String?
)
