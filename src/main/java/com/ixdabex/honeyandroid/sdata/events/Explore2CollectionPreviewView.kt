/*
 * Declares a collection preview event for Moshi adapter generation; callers must supply page
 * index, collection position, collection id and type, others default.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Explore2CollectionPreviewView(
    val screen: String = "explore_page",
    val page_index: Int,
    val collection_position: Int,
    val collection_id: String,
    val collection_template: String = "carousel",
    val collection_type: String,
    val img_url: String? = null,
    val code: String = "app010141",
): SdataEvent()
