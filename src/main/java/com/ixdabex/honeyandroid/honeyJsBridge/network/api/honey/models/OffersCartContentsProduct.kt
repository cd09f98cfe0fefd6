/*
 * Holds one cart line item read from JSON, mapping keys such as qty, unit_price and __pageUrl to
 * camelCase properties, all of them nullable.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only quantity is a Float; unit and total price are kept as the strings received.
 */
@JsonClass(generateAdapter = true)
data class OffersCartContentsProduct(
    @Json(name = "variant_id") val variantId: String?,
    @Json(name = "parent_id") val parentId: String?,
    val name: String?,
    val url: String?,
    val images: List<String>?,
    @Json(name = "qty") val quantity: Float?,
    val attrs: String?,
    val sku: String?,
    @Json(name = "unit_price") val unitPrice: String?,
    @Json(name = "total_price") val totalPrice: String?,
    @Json(name = "__pageUrl") val pageUrl: String?
)
