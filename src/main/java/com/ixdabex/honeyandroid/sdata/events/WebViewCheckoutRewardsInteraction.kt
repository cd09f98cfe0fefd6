/*
 * Event with a generated Moshi adapter; code and store have defaults, so only action must be
 * passed.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.ClickTarget
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewCheckoutRewardsInteraction(
    override val code: String = "app100003",
    val action: ClickTarget,
    val store: NetworkSDataEvent.SdataStore? = null
) : NetworkSDataEvent()
