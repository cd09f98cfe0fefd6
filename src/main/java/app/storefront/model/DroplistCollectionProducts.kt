package app.storefront.model

import app.deals.mapping.getMerchantName
import app.store2.ProductDisplayFragment

/**
 * Represents a group of products in the droplist that willl live in a common collection
 */
data class DroplistCollectionProducts(
    val collectionName: String,
    val imageUrlPrimary: String = "",
    val products: List<ProductDisplayFragment>
) {
    /**
     * A list of the Store names of the items in this collection
     */
    fun topProductNames(): List<String> {
        // Products without a merchant name are skipped before the cap of five, so there can be
        // fewer names than products.
        return products.mapNotNull { getMerchantName(it) }
            .take(5)
            .toList()
    }

    /**
     * A list of the product image URLs of a collection
     */
    fun topProductImages(): List<String> {
        // Keeps one image per product up to five, so entries may not line up with topProductNames.
        return products.map { it.fragments.productMinimalFragment.imageUrlPrimary.orEmpty() }
            .take(5)
            .toList()
    }
}
