/*
 * Event carrying a contact type, whose code defaults to a fixed value; Moshi generates its JSON
 * adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderHistoryContactSupport(
  val contact_type: String,
  val code: String = "app050002"
) : SdataEvent()
