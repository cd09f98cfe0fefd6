/*
 * Declares an event type that extends NetworkSDataEvent. Its code overrides the base one with a
 * fixed default value, and @JsonClass asks Moshi's code generator to build an adapter for it. Each
 * @Json name is the key that adapter reads and writes. Only code carries a default.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewTestCoupon
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppWebViewCheckoutApplyCodesCompleteTest(
  override val code: String = "app100007",
  @Json(name = "webview_client_version") val webviewClientVersion: String?,
  @Json(name = "total_codes") val totalCodes: Int?,
  @Json(name = "codes_seen") val codesSeen: Int?,
  val dac: Boolean,
  val status: String?,
  @Json(name = "duration_sec") val durationSec: Float,
  val coupons: List<WebViewTestCoupon>,
  val store: NetworkSDataEvent.SdataStore,
  val browser: SdataBrowser?,
) : NetworkSDataEvent()
