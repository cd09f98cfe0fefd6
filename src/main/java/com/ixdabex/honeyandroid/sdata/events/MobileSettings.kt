/*
 * Event holding a list of Setting values, with a fixed default event code.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileSettings(
    val settings: List<Setting>,
    val code: String = "app000111"
) : SdataEvent()
