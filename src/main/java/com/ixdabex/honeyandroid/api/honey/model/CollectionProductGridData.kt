/*
 * Holds one product grid response: optional metadata, a list of products and a collection, all
 * nullable and with no defaults.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridMetadata
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionProductGridData(
    val meta: ProductGridMetadata?,
    val products: List<Product>?,
    val collection: ExploreCollection?
)
