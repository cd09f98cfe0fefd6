package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

/**
 * Request used to search for global and product level resources.
 *
 * @param query String query used to search resources
 * @param storeCountry Optional store country
 * @param productMeta Optional product metadata
 */
@JsonClass(generateAdapter = true)
data class GlobalSearchReq(
    val query: String = "",
    val storeCountry: String? = null,
    val productMeta: SearchProductReqMeta = SearchProductReqMeta()
)
