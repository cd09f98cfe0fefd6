/*
 * Holds lists of added, existing and removed collection strings plus one created collection
 * string, all nullable and defaulting to null.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Collections(
    val added_collections: List<String>? = null,
    val created_collection: String? = null,
    val existing_collections: List<String>? = null,
    val removed_collections: List<String>? = null
)
