/*
 * Defines an SdataEvent with a product id and a nullable store, whose code parameter defaults to a
 * fixed string.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductDetailSaveStart(
    val productId: String,
    val store: SdataEvent.SdataStore?,
    val code: String = "app091003",
) : SdataEvent()
