/*
 * Event recording a completed droplist product removal; collection_names is nullable but has no
 * default, so callers must pass it, while store and code have defaults.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.DropListProduct
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DroplistCollectionsProductRemoveComplete(
  val drop_list_product: DropListProduct,
  val store: SdataEvent.SdataStore? = null,
  val collection_names: List<String>?,
  val code: String = "app091008"
) : SdataEvent()
