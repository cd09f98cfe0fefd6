/*
 * Search aggregation result with optional categories and brand names, both defaulting to null.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAggregations (
    val categories: AggregationCategories? = null,
    val brands: List<String?>? = null,
)
