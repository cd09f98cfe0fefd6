/*
 * Carries one required offer ID, serialized under the offer_id key.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferActivation(
    @Json(name = "offer_id")
    val offerId: String
)
