/*
 * Carries twelve nullable, mutable fields that Moshi reads and writes as one JSON object; every
 * field defaults to null except isLoggedIn, which defaults to false.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutAnalyticsMetaData(
    var provider: String? = null,
    var platform: String? = null,
    var webviewVersion: String? = null,
    var source: String? = null,
    var destination: String? = null,
    var deviceId: String? = null,
    var sessionId: Long? = null,
    var appVersion: String? = null,
    var isLoggedIn: Boolean? = false,
    var storeId: String? = null,
    var userId: String? = null,
    var timestamp: Long? = null
)
