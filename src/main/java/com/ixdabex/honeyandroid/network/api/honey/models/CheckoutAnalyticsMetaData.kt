/*
 * Metadata sent with every analytics observation. Every field is optional and can be changed, and
 * defaults to null, except isLoggedIn, whose default is false. The adapter reaches those defaults
 * through a bitmask.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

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
