/*
 * Defines an event for a click on related searches within search results.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataSearchResults
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * Moshi generates its adapter. Every property has a default, so JSON missing any key still
 * decodes.
 */
@JsonClass(generateAdapter = true)
data class SearchResultRelatedSearchesClick(
    val related_searches: List<SDataRelatedSearch>? = null,
    val search_page_type: String? = null,
    val search_results: Set<SDataSearchResults> = emptySet(),
    val search_term: String? = null,
    val code: String = "app010016",
) : SdataEvent()
