/*
 * Holds a product's required ID and optional canonical URL for JSON.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    val canonicalUrl: String? = null,
    val productId: String,
)
