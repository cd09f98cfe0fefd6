package com.ixdabex.honeyandroid.network.api.honey.models

import f.t.a.JsonClass

/**
 * Both parts are nullable, so either can be missing from the payload.
 */
@JsonClass(generateAdapter = true)
data class OffersCartContents(
    val products: List<OffersCartContentsProduct>?,
    val details: OffersCartContentsDetails?
)
