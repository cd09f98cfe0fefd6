/*
 * Holds one cart product. @Json maps snake_case keys such as qty onto these properties, and every
 * property is nullable, so an absent key becomes null; quantity is a Float while prices are
 * strings.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferCartProduct(
    @Json(name = "store_id") val storeId : String?,
    @Json(name = "variant_id") val variantId : String?,
    @Json(name = "parent_id") val parentId : String?,
    val name : String?,
    val url : String?,
    val sku : String?,
    val images : List<String>?,
    @Json(name = "qty") val quantity : Float?,
    val attrs : String?,
    @Json(name = "unit_price") val unitPrice : String?,
    @Json(name = "total_price") val totalPrice : String?
)
