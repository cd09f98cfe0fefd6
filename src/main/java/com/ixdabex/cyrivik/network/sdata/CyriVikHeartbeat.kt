/*
 * Event subclass of NetworkSDataEvent whose only own property is a code with a fixed default.
 */
package com.ixdabex.cyrivik.network.sdata

import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyriVikHeartbeat(
    override val code: String = "fmo000002"
) : NetworkSDataEvent()
