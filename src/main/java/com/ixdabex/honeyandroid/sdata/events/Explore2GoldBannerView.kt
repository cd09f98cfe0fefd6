/*
 * An event holding only a code, which defaults to a fixed string.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Explore2GoldBannerView(
    val code: String = "app010150"
) : SdataEvent()
