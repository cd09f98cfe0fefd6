/*
 * Holds a required recipe id and an optional title, and the secondary constructor copies both from
 * a CollectionRecipeFragment.
 */
package com.ixdabex.networkconfig.model

import app.store2.CollectionRecipeFragment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExploreCollectionRecipe(
    val collectionRecipeId: String,
    val title: String?,
) {
    constructor(recipe: CollectionRecipeFragment) : this(
        recipe.collectionRecipeId,
        recipe.title,
    )
}
