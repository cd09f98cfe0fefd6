/*
 * Declares the app-open event; its only constructor property, code, has a fixed default.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppOpen(
    override val code: String = "app000102",
) : NetworkSDataEvent()
