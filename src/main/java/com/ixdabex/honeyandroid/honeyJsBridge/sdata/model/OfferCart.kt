/*
 * Holds cart prices as floats, holds shipping, tax, subtotal and total as strings, and holds an
 * optional product list. Every field may be null, and shipping, tax, total and products use their
 * property names as JSON keys.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferCart(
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
    val total: String?,
    val products: List<OfferCartProduct>?
)
