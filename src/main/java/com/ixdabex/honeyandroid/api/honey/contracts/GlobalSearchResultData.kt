/*
 * Holds the result of a global search, with all six properties optional, and classifies it once,
 * at construction, into a SearchResultType2 taken from the queryType string.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.Store
import com.squareup.moshi.JsonClass
import app.search.observers.SearchResultType as SearchResultType2

@JsonClass(generateAdapter = true)
data class GlobalSearchResultData(
    val aggregations: SearchAggregations? = null,
    val queryType: String? = null,
    val queryMeta: ProductGridMetadata? = null,
    val searchProduct: SearchProduct? = null,
    val store: Store? = null,
    val relatedStores: List<Store>? = null
) {

    val queryKind: SearchResultType2
    init {
        // Only "product" and "store_brand" get their own kinds; null or any other string falls to
        // STORE.
        queryKind = when (queryType) {
            "product" -> SearchResultType2.PRODUCT
            "store_brand" -> SearchResultType2.STORE_BRAND
            else -> SearchResultType2.STORE
        }
    }
}
