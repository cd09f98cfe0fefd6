/*
 * Pairs storefront products with one of three collection types: recommendations, offers or
 * popularity.
 */
package app.storefront.model

import app.store2.ProductDisplayFragment

data class StorefrontProductCollection(
    val type: CollectionType, val products: List<ProductDisplayFragment>
) {
    enum class CollectionType {
        RECOMMENDATIONS, OFFERS, POPULARITY
    }
}
