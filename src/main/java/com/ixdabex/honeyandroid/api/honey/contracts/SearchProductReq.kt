/*
 * Search request body whose query defaults to empty and whose meta defaults to a fresh
 * SearchProductReqMeta.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchProductReq(val query: String = "", val meta: SearchProductReqMeta = SearchProductReqMeta())
