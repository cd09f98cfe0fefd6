/*
 * Message with a required type and a required string payload, neither of which may be null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class JSMessage(
    val type: JSMessageType,
    val data: String
)
