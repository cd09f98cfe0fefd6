/*
 * Describes one search result page view as an SdataEvent record: every field except pagination,
 * related_search_view and code defaults to null, and Moshi's generated adapter maps it to and from
 * JSON under the property names as written.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataFilters
import com.ixdabex.honeyandroid.sdata.SDataPagination
import com.ixdabex.honeyandroid.sdata.SDataSearchResults
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * search_results is a MutableSet, so entries that are equal collapse into one, while
 * related_searches keeps duplicates; code defaults to app010002 unless a caller passes another.
 */
@JsonClass(generateAdapter = true)
data class SearchResultPageView(
    val canonical_result_count: Int? = null,
    val category: String? = null,
    val duration: Long? = null,
    val filters: SDataFilters? = null,
    val misspelled_search_term: String? = null,
    val pagination: SDataPagination = SDataPagination(),
    val related_search_view: Boolean = false,
    val related_searches: MutableList<SDataRelatedSearch>? = null,
    val request_id: String? = null,
    val search_page_type: String? = null,
    val search_results: MutableSet<SDataSearchResults>? = null,
    val search_source: String? = null,
    val search_term: String? = null,
    val search_type: String? = null,
    val suggested_spelling: String? = null,
    val tapped_related_searches: MutableList<String>? = null,

    val code: String = "app010002"
) : SdataEvent()
