/*
 * Moshi model that wraps a message's display fields in one required json property.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouchpointMessageContent(val json: TouchpointMessageContentJson)
