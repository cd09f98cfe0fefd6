/*
 * Defines an event extending NetworkSDataEvent whose code defaults to app100011 and that carries
 * store, browser, client version and source page, with Moshi generating its adapter and @Json
 * supplying snake_case keys.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppWebViewCheckoutStoreSessionStarted(
    override val code: String = "app100011",
    @Json(name = "webview_client_version")
    val webviewClientVersion: String?,
    val store: NetworkSDataEvent.SdataStore,
    val browser: SdataBrowser?,
    @Json(name = "source_page")
    val sourcePage: String?
): NetworkSDataEvent()
