/*
 * Holds a product id, an optional store and a defaulted event code as an SdataEvent with a Moshi
 * JSON adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataEvent.SdataStore
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductDetailExpandProductDescription(
  val productId: String,
  val store: SdataStore?,
  val code: String = "app012002",
) : SdataEvent()
