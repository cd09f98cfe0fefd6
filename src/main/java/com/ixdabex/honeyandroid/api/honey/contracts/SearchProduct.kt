/*
 * Search response pairing grid metadata with a product list, either of which may be null.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.Product
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchProduct(
    val meta: ProductGridMetadata?,
    val products: List<Product>?
)
