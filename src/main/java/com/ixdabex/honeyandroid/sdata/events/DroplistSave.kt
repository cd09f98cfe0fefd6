package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.DroplistWatchData
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataEvent.SdataStore
import com.squareup.moshi.JsonClass

/**
 * Callers may omit sub_src and code; code then falls back to its fixed default.
 */
@JsonClass(generateAdapter = true)
class DroplistSave(
  val product_id: String,
  val extras: Map<String, String>?,
  val droplist: DroplistWatchData,
  val store: SdataStore?,
  val sub_src: String? = null,
  val code: String = "app090001",
) : SdataEvent()
