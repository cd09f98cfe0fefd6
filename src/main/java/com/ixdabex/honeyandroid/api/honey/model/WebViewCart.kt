/*
 * Holds a cart's three prices, an optional coupon and a currency, with snake_case JSON names for
 * the prices.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewCart(
    @Json(name = "init_price") val initPrice: Float?,
    @Json(name = "start_price") val startPrice: Float?,
    @Json(name = "final_price") val finalPrice: Float?,
    val coupon: String?,
    val currency: String?
)
