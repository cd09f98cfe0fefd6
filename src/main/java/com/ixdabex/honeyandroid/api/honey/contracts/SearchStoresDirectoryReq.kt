/*
 * Holds an optional query string and search meta, both defaulting to null, converted by
 * SearchStoresDirectoryReqJsonAdapter.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.SearchStoresMetaInput
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchStoresDirectoryReq(
    val query: String? = null,
    val meta: SearchStoresMetaInput? = null
)
