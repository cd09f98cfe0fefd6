/*
 * Pairs a nullable list of products with nullable details, both read from JSON.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OffersCartContents(
    val products: List<OffersCartContentsProduct>?,
    val details: OffersCartContentsDetails?
)
