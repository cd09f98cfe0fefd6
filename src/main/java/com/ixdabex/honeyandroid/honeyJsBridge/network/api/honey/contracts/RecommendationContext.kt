/*
 * Moshi model for a recommendation context: a required list of touchpoint details read from the
 * touchpoint_details JSON key.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationContext(
    @Json(name = "touchpoint_details")
    val touchpointDetails: List<TouchpointDetails>
)
