/*
 * Moshi-serializable model with a required productId and an optional, nullable canonicalUrl.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    val canonicalUrl: String? = null,
    val productId: String
)
