/*
 * Pairs a required recipe id with an optional title; the secondary constructor copies both from a
 * CollectionRecipeFragment.
 */
package com.ixdabex.honeyandroid.api.honey.model

import app.store2.CollectionRecipeFragment
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
public class ExploreCollectionRecipe(
    public val collectionRecipeId: String,
    public val title: String?
) {
    public constructor(recipe: CollectionRecipeFragment) : this(recipe.collectionRecipeId, recipe.title)
}
