/*
 * Data record for one event holding a collection's id and type, an item's position and id, and
 * optional product, collection and deal payloads, serialized by a Moshi-generated adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent

import com.squareup.moshi.JsonClass

/**
 * The three payloads default to null and code to a fixed string, so callers may leave them out.
 */
@JsonClass(generateAdapter = true)
data class Explore2CollectionPageItemView constructor(
    val collection_id: String,
    val collection_type: String,
    val item_position: Int,
    val item_id: String,
    val item_data_product: ProductDataItem? = null,
    val item_data_collection: CollectionDataItem? = null,
    val deal_insight: SDataDorbeTo? = null,
    val code: String = "app010146",

    ): SdataEvent()
