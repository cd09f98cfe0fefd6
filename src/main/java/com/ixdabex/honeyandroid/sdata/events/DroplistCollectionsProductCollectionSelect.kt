/*
 * Event recording that a product collection was selected in a droplist; it is a Moshi-serialized
 * SdataEvent, and code defaults to a fixed string.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DroplistCollectionsProductCollectionSelect(
  val collection_name: String,
  val product_id: String,
  val store: SdataEvent.SdataStore? = null,
  val code: String = "app091007"
) : SdataEvent()
