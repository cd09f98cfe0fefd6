/*
 * Pairs a StoreDirectorySearchResMeta with a list of StoreSearch entries, both required when read
 * from JSON.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.StoreSearch
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDirectory(
    val meta: StoreDirectorySearchResMeta,
    val stores: List<StoreSearch>
)
