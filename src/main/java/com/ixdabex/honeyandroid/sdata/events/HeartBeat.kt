/*
 * An event with a single code property defaulting to a constant string, serialized through Moshi.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartBeat(
    val code: String = "app000001"
) : SdataEvent()
