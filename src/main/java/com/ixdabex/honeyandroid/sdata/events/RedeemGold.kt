/*
 * An SdataEvent holding points, a transaction id, a value and an optional store; code takes a
 * fixed default when omitted.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedeemGold(

  val available_points: Int,

  val trx_id: String,

  val value: Int,

  val store: SdataEvent.SdataStore?,

  val code: String = "app000109"

) : SdataEvent()
