/*
 * Holds one search result event as an SdataEvent subclass: the search term, spelling data,
 * filters, pagination and a set of results, plus a default event code. Because of generateAdapter
 * = true, Moshi handles it through StorefrontSearchResultViewJsonAdapter, which also covers the
 * properties inherited from SdataEvent.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataFilters
import com.ixdabex.honeyandroid.sdata.SDataPagination
import com.ixdabex.honeyandroid.sdata.SDataSearchResults
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontSearchResultView(
    val duration: Long? = null,
    val filters: SDataFilters? = null,
    val misspelled_search_term: String? = null,
    val pagination: SDataPagination = SDataPagination(),
    val search_results: Set<SDataSearchResults> = setOf(),
    val search_term: String? = null,
    val source: String? = null,
    val store: SdataEvent.SdataStore? = null,
    val search_type: String = "product",
    val suggested_spelling: String? = null,
    val code: String = "app080002",

) : SdataEvent()
