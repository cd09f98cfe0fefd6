/*
 * Declares a savings-view event with a value, a page, and defaulted savingsType and code, whose
 * JSON adapter Moshi generates.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSavingsView(
  val savingsType: String = "gold_balance",
  val value: Int?,
  val page: String,
  val code: String = "app040101",
) : SdataEvent()
