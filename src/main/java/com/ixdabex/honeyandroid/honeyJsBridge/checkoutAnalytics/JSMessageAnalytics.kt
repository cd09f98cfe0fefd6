/*
 * Carries one message from the page's script: a type tag and its string payload.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JSMessageAnalytics(
     val type: JSMessageAnalyticsType,
     val data: String,
)
