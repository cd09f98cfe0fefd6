/*
 * Moshi model for one touchpoint entry: a required code, and a message count that defaults to 1
 * when message_count is absent.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouchpointDetails(
    val code: Touchpoint,
    @Json(name = "message_count") val messageCount: Int = 1
)
