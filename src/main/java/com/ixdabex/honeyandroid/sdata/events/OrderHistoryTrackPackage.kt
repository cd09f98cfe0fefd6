/*
 * Event data with nullable carrier, order_date and status; code defaults to app050003, and Moshi
 * generates its JSON adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderHistoryTrackPackage(
    val carrier: String?,
    val order_date: Long?,
    val status: String?,
    val code: String = "app050003"
): SdataEvent()
