/*
 * Moshi-readable optional category list and optional path, both defaulting null.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggregationCategories(
    val categories: List<String>? = null,
    val path: String? = null
)
