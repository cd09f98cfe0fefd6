/*
 * Pairs an optional product list with optional details, both nullable and without defaults.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OffersCartContents(
    val products: List<OffersCartContentsProduct>?,
    val details: OffersCartContentsDetails?
)
