/*
 * Holds one explore collection with optional product, store and deal lists; two flags are derived
 * from products once, at construction.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreCollection(
  val collectionId: String,
  val collectionRecipe: ExploreCollectionRecipe,
  val imageUrl: String?,
  val products: List<Product>?,
  val stores: List<Store>?,
  val deals: List<StoreDeal>? = null,
  val title: String,
  val heroImageUrl: String?,
  var template: String?,
  val preface: String?,
) {
  /**
   * True when any product's current price is below its list price. A null or empty products list
   * gives false. Both flags are var, so a reader may overwrite them later.
   */
  var hasDiscount: Boolean = products?.any { it.priceCurrent < it.priceList } ?: false
  var hasOffer: Boolean = products?.any { it.offer != null } ?: false
}
