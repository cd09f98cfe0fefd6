/*
 * Holds one SdataEvent record about a clicked item. Only collection_id is required; every other
 * constructor parameter has a default, which Explore2CollectionPageItemClickJsonAdapter falls back
 * on when a key is absent from the JSON.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import analytics2.ItemType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Explore2CollectionPageItemClick constructor(
        val collection_id: String,
        val collection_type: String = "product",
        val item_position: Int? = null,
        val item_id: String? = null,
        val item_data_product: ProductDataItem? = null,
        val item_data_collection: CollectionDataItem? = null,
        val element_clicked: ItemType = ItemType.ITEM_CARD,
        val deal_insight: SDataDorbeTo? = null,
        val code: String = "app010147") : SdataEvent()
