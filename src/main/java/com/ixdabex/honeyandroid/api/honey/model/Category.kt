/*
 * Describes a category by its normalized id and display value, with an optional image URL and leaf
 * flag.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class Category(
    val normalizedCategoryId: String,
    val categoryValue: String,
    val imageUrl: String? = null,
    val isLeaf: Boolean? = null,
    @Transient
    val requestId: String? = null,
)
