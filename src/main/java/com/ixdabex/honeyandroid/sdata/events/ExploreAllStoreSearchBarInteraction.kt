/*
 * Declares a search-bar interaction event and its per-store entries, both serialized through
 * Moshi-generated adapters, with code set by default.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreAllStoreSearchBarInteraction(
    val action: String,
    val sub_action: String? = null,
    val search_term: String? = null,
    val stores: List<SearchBarStore>? = null,
    val code: String = "app010012"
): SdataEvent() {
    /**
     * following is nullable, yet it defaults to false when the key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class SearchBarStore(
        val following: Boolean? = false,
        val name: String,
        val position: Int,
        val store_id: String,
    )
}
