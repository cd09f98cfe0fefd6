/*
 * Product record read from JSON; only canonicalUrl may be null or absent.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreSaleProduct(
    val canonicalUrl: String?,
    val imageUrl: String,
    val productId: String,
    val title: String
)
