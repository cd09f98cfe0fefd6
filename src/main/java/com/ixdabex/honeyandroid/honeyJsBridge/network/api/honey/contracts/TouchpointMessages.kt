/*
 * Holds a touchpoint code and its message list, read from the required keys "messages" and
 * "touchpoint_code".
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouchpointMessages(
    val messages: List<TouchpointMessage>,
    @Json(name = "touchpoint_code")
    val touchpointCode: String,
)
