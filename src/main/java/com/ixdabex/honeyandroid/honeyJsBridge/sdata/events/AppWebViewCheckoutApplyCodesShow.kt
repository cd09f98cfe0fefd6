/*
 * Declares the checkout apply-codes "show" event, whose payload holds coupon counts, a call to
 * action, gold bonus details and store and browser context; its JSON key names come from the @Json
 * annotations.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCta
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewGoldBonus
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi's codegen build the adapter, and because code has a default,
 * input without "code" gets "app100010".
 */
@JsonClass(generateAdapter = true)
class AppWebViewCheckoutApplyCodesShow(
    override val code: String = "app100010",
    @Json(name = "webview_client_version") val webviewClientVersion: String?,
    @Json(name = "gold_bonus") val goldBonus: WebViewGoldBonus?,
    val ok: Boolean,
    val coupons: Int,
    @Json(name = "coupons_tested") val couponsTested: Int,
    val cta: WebViewCta,
    val dac: Boolean,
    @Json(name = "user_initiated") val userInitiated: Boolean,
    val store: NetworkSDataEvent.SdataStore,
    val browser: SdataBrowser?
) : NetworkSDataEvent()
