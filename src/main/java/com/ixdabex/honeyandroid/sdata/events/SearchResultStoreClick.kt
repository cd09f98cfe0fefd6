/*
 * Data carried by a search-result store-click event, serialised through a Moshi-generated adapter;
 * only element_clicked must be given, and every other field has a default.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataStoreResult
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * code defaults to a fixed value, which callers may override.
 */
@JsonClass(generateAdapter = true)
data class SearchResultStoreClick(
        val store_result: SDataStoreResult? = null,
        val search_term: String? = null,
        val element_clicked: String,
        val sub_src: String? = null,
        val additional_store_info: AdditionalStoreInfo? = null,
        val related_stores: List<SDataRelatedStore>? = null,
        val search_page_type: String? = null,
        val code: String = "app010010"
): SdataEvent()
