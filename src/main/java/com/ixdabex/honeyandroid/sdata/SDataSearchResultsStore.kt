/*
 * A single optional string id, null by default, held as the store inside SDataSearchResults.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDataSearchResultsStore(
    val id: String? = null
)
