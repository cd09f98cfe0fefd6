/*
 * Holds one collection's id, recipe, title, optional images, stores, deals and display strings,
 * plus two boolean flags kept outside the constructor that default to false.
 */
package com.ixdabex.networkconfig.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreCollection(
    val collectionId: String,
    val collectionRecipe: ExploreCollectionRecipe,
    val imageUrl: String?,
    val stores: List<Store>?,
    val deals: List<StoreDeal>? = null,
    val title: String,
    val heroImageUrl: String?,
    val template: String?,
    val preface: String?,
) {
    // Not constructor parameters; the JSON adapter sets them after construction.
    var hasDiscount: Boolean = false
    var hasOffer: Boolean = false
}
