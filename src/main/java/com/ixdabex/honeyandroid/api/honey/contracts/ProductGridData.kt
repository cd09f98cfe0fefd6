/*
 * Holds a product grid response: optional grid metadata plus an optional list of products.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.Product
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductGridData(
    val meta: ProductGridMetadata?,
    val products: List<Product>?
)
