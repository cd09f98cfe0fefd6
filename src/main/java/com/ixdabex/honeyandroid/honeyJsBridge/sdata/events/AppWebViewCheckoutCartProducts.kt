/*
 * Declares a checkout cart-products event with a default code, a required store and an optional
 * cart, and asks Moshi to generate its JSON adapter.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferCart
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppWebViewCheckoutCartProducts(
    override val code: String = "app100014",
    val store: NetworkSDataEvent.SdataStore,
    val cart: OfferCart?
) : NetworkSDataEvent()
