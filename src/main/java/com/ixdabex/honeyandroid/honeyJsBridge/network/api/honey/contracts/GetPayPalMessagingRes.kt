/*
 * Response list of TouchpointMessages, stored in JSON under key touchpoint_messages.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPayPalMessagingRes(@Json(name = "touchpoint_messages") val touchpointMessages: List<TouchpointMessages>)
