/*
 * A recent search entry whose type string is mapped to a SearchResultType once, at construction.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentSearches(
    val type: String,
    val label: String,
    val storeId: String? = null,
    val id: String,
    val timeOfSearch: Long
) {
    val resultType: SearchResultType

    init {
        // Matching is exact and case-sensitive, so any other string gives UNKNOWN.
        resultType = when (type) {
            "store" -> SearchResultType.STORE
            "product" -> SearchResultType.PRODUCT
            else -> SearchResultType.UNKNOWN
        }
    }

    /**
     * copy runs the constructor again, so resultType is recomputed from the unchanged type.
     */
    fun withLabel(label: String) = copy(label = label)
}
