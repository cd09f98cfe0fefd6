package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent

import com.squareup.moshi.JsonClass

/**
 * app030024
 */
@JsonClass(generateAdapter = true)
data class CheckoutDeeplink(
    /**
     * The checkout deep link.
     */
    val deep_link: String,
    // region override defaults:
    val code: String = "app030024"
    // endregion override defaults
) : SdataEvent()
