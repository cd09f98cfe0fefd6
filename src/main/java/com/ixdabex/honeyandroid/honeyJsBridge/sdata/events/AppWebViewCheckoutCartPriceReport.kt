/*
 * Declares an event that carries a reported cart price, serialized through a Moshi adapter
 * generated from its annotation.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * code defaults to a fixed value, so JSON without that name still builds.
 */
@JsonClass(generateAdapter = true)
public class AppWebViewCheckoutCartPriceReport(
    override val code: String = "app100013",
    @Json(name = "webview_client_version") public val webviewClientVersion: String?,
    @Json(name = "cart_price") public val cartPrice: Float,
    public val store: NetworkSDataEvent.SdataStore,
    public val browser: SdataBrowser?,
) : NetworkSDataEvent()
