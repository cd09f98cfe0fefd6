package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.DroplistWatchData
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataEvent.SdataStore
import com.squareup.moshi.JsonClass

/**
 * error_message has no default, so callers must pass it even when null; code has a default.
 */
@JsonClass(generateAdapter = true)
class DroplistSaveFail(
  val product_id: String,
  val error_message: String?,
  val droplist: DroplistWatchData?,
  val extras: Map<String, String>?,
  val store: SdataStore?,
  val code: String = "app090009",
) : SdataEvent()
