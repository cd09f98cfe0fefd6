/*
 * JSON model with a required content_type, a category defaulting to null, and two nullable percent
 * bounds.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDataDealCarouselContent(
    val content_type: String,
    val category: String? = null,
    val min_percent: Double?,
    val max_percent: Double?
)
