package app.graphql3

import app.store2.ProductFragment2

/**
 * __typename and the ProductFragment2 are both required. A null throws, and any other fragment
 * type fails the cast.
 */
val StoreMapper: (o2.d_2) -> ComparisonProductsQuery.Product2 = { reader: o2.d_2 ->
    ComparisonProductsQuery.Product2(
        __typename = reader.c(ComparisonProductsQuery.Product2.FIELDS[0])!!,
        fragments = ComparisonProductsQuery.Product2.ProductFragments(ProductFragment = reader.d(ComparisonProductsQuery.Product2.ProductFragments.FIELDS[0],
        SettingsReader)!! as ProductFragment2)
    )
}
