/*
 * Holds one filter entry's search text, which Moshi maps to the JSON key search_text.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontPageFilter(
    val search_text: String,
)
