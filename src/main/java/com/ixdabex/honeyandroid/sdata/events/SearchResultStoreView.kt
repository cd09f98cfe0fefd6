/*
 * Describes the event sent when a search shows a list of store results, with Moshi generating its
 * JSON adapter from the constructor and the @Json names. searchSource is the only parameter
 * without a default, so every caller must supply it. Equality, hashing and the string form are
 * written by hand and cover exactly the nine constructor properties.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataStoreResult
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * View of a list of store results returned by a search.
 */
@JsonClass(generateAdapter = true)
class SearchResultStoreView(
    val stores: List<SDataStoreResult> = listOf(),
    val duration: Long? = null,
    @Json(name = "related_stores")
    val relatedStores: List<SDataRelatedStore>? = null,
    @Json(name = "search_term")
    val searchTerm: String? = null,
    @Json(name = "search_source")
    val searchSource: String,
    @Json(name = "search_type")
    val searchType: String = "store",
    @Json(name = "additional_store_info")
    val additionalStoreInfo: AdditionalStoreInfo? = null,
    @Json(name = "search_page_type")
    val searchPageType: String? = null,
    val code: String = "app010009"
) : SdataEvent() {

    /**
     * Two views are equal when all nine constructor properties match by value, with stores and
     * relatedStores compared element by element as lists. Any state held by the superclass takes
     * no part in the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResultStoreView) return false

        if (stores != other.stores) return false
        if (duration != other.duration) return false
        if (relatedStores != other.relatedStores) return false
        if (searchTerm != other.searchTerm) return false
        if (searchSource != other.searchSource) return false
        if (searchType != other.searchType) return false
        if (additionalStoreInfo != other.additionalStoreInfo) return false
        if (searchPageType != other.searchPageType) return false
        if (code != other.code) return false

        return true
    }

    /**
     * Folds the same nine properties as equals using the multiplier 31, counting null as 0, so
     * equal views always give equal hashes. A new property must be added here and in equals
     * together.
     */
    override fun hashCode(): Int {
        var result = stores.hashCode()
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (relatedStores?.hashCode() ?: 0)
        result = 31 * result + (searchTerm?.hashCode() ?: 0)
        result = 31 * result + searchSource.hashCode()
        result = 31 * result + searchType.hashCode()
        result = 31 * result + (additionalStoreInfo?.hashCode() ?: 0)
        result = 31 * result + (searchPageType?.hashCode() ?: 0)
        result = 31 * result + code.hashCode()
        return result
    }

    /**
     * Most fields are labelled with their JSON names rather than their Kotlin property names, for
     * example related_stores for relatedStores.
     */
    override fun toString(): String {
        return "SearchResultStoreView(stores=$stores, duration=$duration, related_stores=$relatedStores, " +
            "search_term=$searchTerm, search_source=$searchSource, search_type=$searchType, " +
            "additional_store_info=$additionalStoreInfo, search_page_type=$searchPageType, code=$code)"
    }
}
