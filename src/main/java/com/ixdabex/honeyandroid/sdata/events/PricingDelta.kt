/*
 * Defines a Moshi-serializable SdataEvent subtype carrying a code with a fixed default.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PricingDelta(
  val code: String = "app030016"
) : SdataEvent()
