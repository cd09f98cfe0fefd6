package com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so any subset of keys in the payload parses.
 */
@JsonClass(generateAdapter = true)
data class CheckoutDetectionError (
    val name: String?, // Error name
    val type: String?, // Error type
    val stack: String?, // Error stack trace
    val data: String?, // Error data
    val ts: Float? // Error timestamp
)
