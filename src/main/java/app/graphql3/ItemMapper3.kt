/*
 * Builds one product entry of a product-display result. It reads the typename at
 * RESPONSE_FIELDS[0], then reads the display fragment through ProductDisplayFragmentReader, and
 * wraps both.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.ProductDisplayFragment

// Reads a product entry together with its display fragment.
object ItemMapper3 : Function1<ResponseReader, ProductDisplayResult.Product> {
    override fun invoke(reader: ResponseReader): ProductDisplayResult.Product {
        // Both reads end in !!, so a missing typename or fragment throws NullPointerException
        // rather than returning a partial entry.
        val __typename: String = reader.readString(ProductDisplayResult.Product.RESPONSE_FIELDS[0])!!
        val productFragment: ProductDisplayFragment = reader.readFragment(
            ProductDisplayResult.Product.ProductFragments.RESPONSE_FIELDS[0],
            ProductDisplayFragmentReader
        )!!
        return ProductDisplayResult.Product(
            __typename,
            ProductDisplayResult.Product.ProductFragments(productFragment)
        )
    }
}
