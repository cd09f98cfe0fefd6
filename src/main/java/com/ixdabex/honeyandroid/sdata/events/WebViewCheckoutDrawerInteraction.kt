package com.ixdabex.honeyandroid.sdata.events

import analytics.RewardType
import analytics.TabEventType
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.SdataStore
import com.squareup.moshi.JsonClass

/** Tracks the interaction with the drawer */
@JsonClass(generateAdapter = true)
data class WebViewCheckoutDrawerInteraction(
    override val code: String = "app100002",
    val action: TabEventType,
    val currentTab: RewardType,
    val store: SdataStore? = null,
) : NetworkSDataEvent()
