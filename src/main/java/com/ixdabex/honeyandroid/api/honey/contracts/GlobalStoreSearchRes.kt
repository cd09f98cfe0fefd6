package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.Store
import com.squareup.moshi.JsonClass

/**
 * Store search response.
 *
 * @param meta Metadata for the search response
 * @param stores List of store resources that match the query
 */

@JsonClass(generateAdapter = true)
data class GlobalStoreSearchRes (
    val meta: StoreSearchResMeta?,
    val stores: List<Store>?
)
