/*
 * Explore collection model with a generated Moshi adapter: identity, recipe, media, optional
 * product, store and deal lists, and display text, plus discount and offer flags derived from
 * products at construction.
 */
package com.ixdabex.honeyandroid.ui.model

import com.ixdabex.honeyandroid.api.honey.model.ExploreCollectionRecipe
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.api.honey.model.Store
import com.ixdabex.honeyandroid.api.honey.model.StoreDeal
import com.squareup.moshi.JsonClass
import app.model.hasOffer

@JsonClass(generateAdapter = true)
data class ExploreCollection(
    val collectionId: String,
    val collectionRecipe: ExploreCollectionRecipe,
    val imageUrl: String?,
    val products: List<Product>?,
    val stores: List<Store>?,
    val deals : List<StoreDeal>? = null,
    val title: String,
    val heroImageUrl: String?,
    var template : String?,
    val preface : String?
) {
    /**
     * True when any product sells below its list price, e.g. current 8.0 against list 10.0; a null
     * or empty product list gives false. Both flags are var so the JSON adapter can overwrite
     * them.
     */
    var hasDiscount = products?.any { it.priceCurrent < it.priceList } ?: false
    var hasOffer = products?.any { it.hasOffer() } ?: false

    // The carousel's title, or a hero collection's target; the feed's collections query reads it.
    var link: String? = null
}
