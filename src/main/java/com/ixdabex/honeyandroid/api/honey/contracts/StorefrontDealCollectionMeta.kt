/*
 * Nested statistics and a product sample for a deal collection. Every field is nullable, and only
 * storeId and storeName have defaults.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontDealCollectionMeta(
    val categoryLabel: String?,
    val categoryPath: String?,
    val count: Int?,
    val maxValue: Float?,
    val minValue: Float?,
    val modeValue: Float?,
    val percent: Float?,
    val products: List<StoreSaleProduct>?,
    val storeId: String? = null,
    val storeName: String? = null,
)
