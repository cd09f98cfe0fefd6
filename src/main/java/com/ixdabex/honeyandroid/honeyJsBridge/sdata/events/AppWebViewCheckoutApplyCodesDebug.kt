/*
 * Declares a NetworkSDataEvent whose code defaults to app100009 and which carries an optional
 * client version and browser, a cart-price-increase flag, a list of error URL tracebacks and the
 * store, with snake_case JSON names set through @Json.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.ErrorUrlTraceback
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.SdataStore

@JsonClass(generateAdapter = true)
class AppWebViewCheckoutApplyCodesDebug(
    override val code: String = "app100009",
    @Json(name = "webview_client_version")
    val webviewClientVersion: String?,
    @Json(name = "cart_price_increase")
    val cartPriceIncrease: Boolean,
    @Json(name = "error_url_traceback")
    val errorUrlTraceback: List<ErrorUrlTraceback>,
    val store: SdataStore,
    val browser: SdataBrowser?
) : NetworkSDataEvent()
