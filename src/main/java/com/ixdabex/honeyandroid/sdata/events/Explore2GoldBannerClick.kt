/*
 * An event carrying the clicked element; its code defaults to a fixed string.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Explore2GoldBannerClick(
    val element_clicked: String,
    val code: String = "app010151"
) : SdataEvent()
