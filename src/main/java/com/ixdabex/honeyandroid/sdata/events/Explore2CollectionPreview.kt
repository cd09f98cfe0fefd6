/*
 * Defines the analytics event payloads for a collection preview on the explore page, each
 * serialized through a Moshi-generated adapter and sent as an SdataEvent. Load and View describe
 * the whole collection, while ItemView and ItemClick describe one item inside it. Every event
 * defaults screen to the explore page and template to "carousel", and each has its own default
 * event code.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass
import analytics2.ItemType
import analytics2.PageType

/**
 * The nested classes extend SdataEvent, not this sealed class, so it groups them by name only.
 */
sealed class Explore2CollectionPreview {
    /**
     * Load and View carry identical fields and differ only in their default code; property names
     * become the JSON keys as written.
     */
    @JsonClass(generateAdapter = true)
    data class Load(
        val screen: PageType = PageType.EXPLORE_PAGE,
        val page_index: Int,
        val collection_position: Int,
        val collection_id: String,
        val collection_template: String = "carousel",
        val collection_type: String,
        val img_url: String? = null,
        val code: String = "app010140"
    ) : SdataEvent()

    @JsonClass(generateAdapter = true)
    data class View(
        val screen: PageType = PageType.EXPLORE_PAGE,
        val page_index: Int,
        val collection_position: Int,
        val collection_id: String,
        val collection_template: String = "carousel",
        val collection_type: String,
        val img_url: String? = null,
        val code: String = "app010141"
    ) : SdataEvent()

    /**
     * Both item payload fields are optional, so an item may carry product data, collection data or
     * neither.
     */
    @JsonClass(generateAdapter = true)
    data class ItemView(
        val screen: PageType = PageType.EXPLORE_PAGE,
        val collection_id: String,
        val collection_template: String = "carousel",
        val collection_type: String,
        val item_position: Int,
        val item_id: String,
        val item_data_product: ProductDataItem? = null,
        val item_data_collection: CollectionDataItem? = null,
        val deal_insight: SDataDorbeTo? = null,
        val code: String = "app010143"
    ) : SdataEvent()

    /**
     * Unlike ItemView, position and id may be omitted, but element_clicked is required to record
     * what was tapped.
     */
    @JsonClass(generateAdapter = true)
    data class ItemClick(
        val screen: PageType = PageType.EXPLORE_PAGE,
        val collection_id: String,
        val collection_template: String = "carousel",
        val collection_type: String,
        val item_position: Int? = null,
        val item_id: String? = null,
        val item_data_product: ProductDataItem? = null,
        val item_data_collection: CollectionDataItem? = null,
        val element_clicked: ItemType,
        val deal_insight: SDataDorbeTo? = null,
        val code: String = "app010144"
    ) : SdataEvent()
}
