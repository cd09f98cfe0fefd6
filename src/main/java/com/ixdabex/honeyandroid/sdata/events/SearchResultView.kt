package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SDataFilters
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.JsonClass

/**
 * Search result view event.
 * code = app010013
 *
 * @property search_type The identifier indicating the search location
 * @property request_id The identifier for the request that returned the products.
 * @property product The `SdataProduct` associated with the interaction
 * @property filters Applied filters information (`SDataFilters`)
 */
@JsonClass(generateAdapter = true)
public data class SearchResultView(
    val search_term: String? = null,
    val search_type: String,
    val related_searches: List<SDataRelatedSearch>? = null,
    val search_page_type: String? = null,
    val request_id: String?,
    val search_source: String,
    val page_viewed: String,
    val group: String,
    val position: Int,
    val product: SdataProduct,
    val filters: SDataFilters,
    val deal_insight: SDataDorbeTo? = null,
    val code: String = "app010013",
) : SdataEvent()
