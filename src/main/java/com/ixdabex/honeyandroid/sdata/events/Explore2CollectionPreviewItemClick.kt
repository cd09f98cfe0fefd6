/*
 * Defines the event recorded for a click on an item in an explore collection preview; Moshi
 * generates its JSON adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * Parameters with defaults may be left out of the JSON, but collection_id, collection_type and
 * element_clicked have none and must be present.
 */
@JsonClass(generateAdapter = true)
data class Explore2CollectionPreviewItemClick(
    val screen: String = "explore_page",
    val collection_id: String,
    val collection_template: String = "carousel",
    val collection_type: String,
    val item_position: Int? = null,
    val item_id: String? = null,
    val item_data_product: ProductDataItem? = null,
    val item_data_collection: CollectionDataItem? = null,
    val element_clicked: String,
    val deal_insight: SDataDorbeTo? = null,
    val code: String = "app010144",
) : SdataEvent()
