/*
 * Declares a Moshi-serialisable event that carries order, offer activation, cart, store and
 * browser details, with code defaulting to a fixed value.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferActivation
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferCart
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppWebViewCheckoutConfirmDetected(
    override val code: String = "app100012",
    @Json(name = "webview_client_version") val webviewClientVersion: String?,
    @Json(name = "order_id") val orderId: String?,
    @Json(name = "offer_activations") val offerActivations: List<OfferActivation>?,
    val cart: OfferCart?,
    val store: NetworkSDataEvent.SdataStore,
    val browser: SdataBrowser?,
) : NetworkSDataEvent()
