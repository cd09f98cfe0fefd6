/*
 * Moshi model for a touchpoint message: its required display content and the tracking details read
 * from tracking_details.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouchpointMessage(
    val content: TouchpointMessageContent,
    @Json(name = "tracking_details") val trackingDetails: TrackingDetails
)
