/*
 * Pairs a URL timestamp with a referrer URL, both required and non-null when read from JSON.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorUrlTraceback(
    @Json(name = "url_timestamp")
    val urlTimestamp: Long,
    @Json(name = "referrer_url")
    val referrerUrl: String
)
