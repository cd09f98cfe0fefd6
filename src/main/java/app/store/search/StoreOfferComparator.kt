/*
 * Sorts storefront category collections; passing right before left to compareValues reverses
 * natural order, so larger percentage values come first.
 */
package app.store.search

import app.graphql3.StorefrontCategoryCollectionQuery

// Orders by percentage, highest first
class StoreOfferComparator : Comparator<StorefrontCategoryCollectionQuery.CategoryCollection> {
    override fun compare(
        left: StorefrontCategoryCollectionQuery.CategoryCollection,
        right: StorefrontCategoryCollectionQuery.CategoryCollection
    ) = compareValues(right.percentage, left.percentage)
}
