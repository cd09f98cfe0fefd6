/*
 * Defines one event payload for a NetworkSDataEvent subclass, which Moshi turns to and from JSON
 * with snake_case keys for its multi-word fields.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCta
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewGoldBonus
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter, so the defaulted code field can be left out by callers.
 * The nullable version, gold bonus and browser fields may be absent, while the counts, flags, cta
 * and store must always be given.
 */
@JsonClass(generateAdapter = true)
data class AppWebViewCheckoutApplyCodesClick(
    override val code: String = "app100006",

    @Json(name = "webview_client_version")
    val webviewClientVersion: String?,

    @Json(name = "gold_bonus")
    val goldBonus: WebViewGoldBonus?,

    val coupons: Int,
    @Json(name = "coupons_tested")
    val couponsTested: Int,
    val cta: WebViewCta,
    val dac: Boolean,
    @Json(name = "user_initiated")
    val userInitiated: Boolean,
    val store: NetworkSDataEvent.SdataStore,
    val browser: SdataBrowser?
) : NetworkSDataEvent()
