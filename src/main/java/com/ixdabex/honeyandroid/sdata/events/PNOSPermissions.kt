/*
 * Event with a required action and a code defaulting to app011005, serialized by a generated Moshi
 * adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PNOSPermissions(
    val action: String,
    val code: String = "app011005",
) : SdataEvent()
