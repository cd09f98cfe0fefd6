/*
 * Analytics event with a Moshi-generated JSON adapter. Only action must be supplied; code and
 * store have defaults.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.CouponApplyEvent
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewCheckoutSavingsInteraction(
    override val code: String = "app100004",
    val action: CouponApplyEvent,
    val store: NetworkSDataEvent.SdataStore? = null,
) : NetworkSDataEvent()
