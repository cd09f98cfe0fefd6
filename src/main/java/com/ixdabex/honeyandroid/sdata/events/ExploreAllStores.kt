package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * Sdata event for Explore All Stores.
 */
@JsonClass(generateAdapter = true)
data class ExploreAllStores(
    val code: String = "app010008"
) : SdataEvent()
