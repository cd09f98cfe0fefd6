/*
 * Builds ComparisonProductsQuery.Product2 from a required __typename and a fragment read with
 * SettingsReader, cast to ProductFragment2; a missing fragment throws at the !!.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.ProductFragment2

val StoreMapper: (ResponseReader) -> ComparisonProductsQuery.Product2 = { reader: ResponseReader ->
    ComparisonProductsQuery.Product2(
        __typename = reader.readString(ComparisonProductsQuery.Product2.FIELDS[0])!!,
        fragments = ComparisonProductsQuery.Product2.ProductFragments(ProductFragment = reader.readFragment(ComparisonProductsQuery.Product2.ProductFragments.FIELDS[0],
        SettingsReader)!! as ProductFragment2)
    )
}
