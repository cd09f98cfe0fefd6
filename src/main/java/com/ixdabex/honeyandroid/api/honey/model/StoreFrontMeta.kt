/*
 * Holds store-front paging and filter metadata. Limit, offset and total arrive as strings and are
 * checked to be integers when the object is built.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreFrontMeta(
    val spellCorrectedQuery: String? = null,
    val userId: String? = null,
    @Json(name = "limit") val limitStr: String,
    @Json(name = "offset") val offsetStr: String,
    val storeId: String? = null,
    val brands: List<String>? = null,
    val categories: List<String>? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val sort: String? = null,
    val tags: List<String>? = null,
    @Json(name = "total") val totalStr: String,
    val availability: Boolean? = null,
    val sizeMenu: List<SizeMenu>? = null,
) {
    init {
        // Paging values arrive as strings; reject any that are not integers.
        limitStr.toInt()
        offsetStr.toInt()
        totalStr.toInt()
    }
}
