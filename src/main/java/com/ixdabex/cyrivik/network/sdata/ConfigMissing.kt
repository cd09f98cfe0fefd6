/*
 * Event subclass of NetworkSDataEvent with a defaulted code and an optional error message mapped
 * to the JSON key error_message.
 */
package com.ixdabex.cyrivik.network.sdata

import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigMissing(
    override val code: String = "fmo000005",
    @Json(name = "error_message") val errorMessage: String? = null
) : NetworkSDataEvent()
