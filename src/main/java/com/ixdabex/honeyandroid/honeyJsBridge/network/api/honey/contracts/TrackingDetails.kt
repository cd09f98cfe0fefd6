/*
 * Two required strings, clickUrl and impressionUrl, mapped from the JSON keys "click_url" and
 * "impression_url".
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingDetails(
    @Json(name = "click_url")
    val clickUrl: String,
    @Json(name = "impression_url")
    val impressionUrl: String,
)
