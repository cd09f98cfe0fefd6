/*
 * Holds price details: three prices as nullable floats read from snake_case JSON keys, plus
 * shipping, tax, subtotal and total as nullable strings.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OffersCartContentsDetails(
    @Json(name = "init_price")
    val initPrice: Float?,
    @Json(name = "start_price")
    val startPrice: Float?,
    @Json(name = "final_price")
    val finalPrice: Float?,
    val shipping: String?,
    val tax: String?,
    @Json(name = "sub_total")
    val subTotal: String?,
    val total: String?
)
