package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keeps the JSON "total" as text; a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class StoreFrontProductTotalMeta(
    @Json(name = "total") val totalStr: String,
) {
    // Fails early when the total string is not an int
    init { totalStr.toInt() }
}
