/*
 * Moshi model for a message's displayed text: title, call-to-action text from cta_text, subtitle
 * and link, all required non-null strings.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouchpointMessageContentJson(
    val title: String,
    @Json(name = "cta_text") val ctaText: String,
    val subtitle: String,
    val link: String
)
