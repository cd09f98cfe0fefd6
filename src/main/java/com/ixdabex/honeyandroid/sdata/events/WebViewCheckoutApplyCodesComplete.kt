/*
 * Carries the outcome of a web-view checkout code run as a NetworkSDataEvent: whether it was
 * cancelled, its duration, cart, gold bonus and coupons. Its JSON adapter is generated by Moshi.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.WebViewCart
import com.ixdabex.honeyandroid.api.honey.model.WebViewCoupon
import com.ixdabex.honeyandroid.api.honey.model.WebViewGoldBonus
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only code and store have defaults; the other five values must be given, though cart and
 * goldBonus may be null.
 */
@JsonClass(generateAdapter = true)
data class WebViewCheckoutApplyCodesComplete(
    /**
     * Event code; app100001 unless another one is given.
     */
    override val code: String = "app100001",

    val store: NetworkSDataEvent.SdataStore? = null,

    val cancelled: Boolean,

    val duration: Double,

    val cart: WebViewCart?,

    @Json(name = "gold_bonus")
    val goldBonus: WebViewGoldBonus?,

    val coupons: List<WebViewCoupon>,

    ) : NetworkSDataEvent()
