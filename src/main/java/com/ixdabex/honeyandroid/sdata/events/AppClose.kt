/*
 * Event whose only own field is a code with a fixed default; its other properties are inherited
 * from NetworkSDataEvent.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppClose(
    override val code: String = "app000103",
) : NetworkSDataEvent()
