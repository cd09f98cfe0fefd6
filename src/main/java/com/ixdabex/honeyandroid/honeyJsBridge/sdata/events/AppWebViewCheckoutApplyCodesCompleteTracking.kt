/*
 * Declares a NetworkSDataEvent subclass carrying the cart, coupons, store and flags of a checkout
 * apply-codes result; Moshi generates its JSON adapter from the annotations.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCart
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCoupon
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppWebViewCheckoutApplyCodesCompleteTracking(
    override val code: String = "app100008",
    @Json(name = "webview_client_version") val webviewClientVersion: String?,
    val cancelled: Boolean,
    @Json(name = "apply_codes_cancelled") val applyCodesCancelled: Long,
    @Json(name = "coupon_group") val couponGroup: Int = 1,
    val dac: Boolean,
    @Json(name = "user_initiated") val userInitiated: Boolean,
    val applyLogic: String?,
    val cart: WebViewCart?,
    val coupons: List<WebViewCoupon>,
    val store: NetworkSDataEvent.SdataStore,
    val browser: SdataBrowser?
) : NetworkSDataEvent()
