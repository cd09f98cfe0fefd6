/*
 * Paging info from a search response; both counts default to zero.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreSearchResMeta(
    val offset: Int = 0,
    val total: Int = 0
)
