/*
 * Moshi JSON model that holds a single optional image URL string.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionDataItem(
    val img_url: String?,
)
