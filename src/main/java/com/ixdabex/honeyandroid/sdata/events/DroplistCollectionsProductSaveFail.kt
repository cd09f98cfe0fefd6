package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.Collections
import com.ixdabex.honeyandroid.api.honey.model.DropListProduct
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataEvent.SdataStore
import com.squareup.moshi.JsonClass

/**
 * DroplistCollectionsProductSaveFail
 *
 * Event sent when saving a product to droplist collections fails.
 */
@JsonClass(generateAdapter = true)
class DroplistCollectionsProductSaveFail(
  val product_id: String,
  val collections: Collections,
  val dropListProduct: DropListProduct?,
  val productDetails: Map<String, String>?,
  val store: SdataStore,
  val code: String = "app091005"
) : SdataEvent()
