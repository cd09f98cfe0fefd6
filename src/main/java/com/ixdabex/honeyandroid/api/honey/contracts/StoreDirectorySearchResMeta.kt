/*
 * Search response metadata: offset and total default to zero, while countries and categories have
 * no default.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDirectorySearchResMeta(
    val offset: Int = 0,
    val total: Int = 0,
    val countries: List<String>,
    val categories: List<String>
)
