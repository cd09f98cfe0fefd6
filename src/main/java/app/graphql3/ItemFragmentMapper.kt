/*
 * Builds a ProductsQuery.Product2 from its required __typename and a ProductDisplayFragment read
 * through ProductDisplayFragmentMapper; a null for either throws a NullPointerException.
 */
package app.graphql3

import app.graphql3.ProductsQuery.Product2
import app.store2.ProductDisplayFragment
import com.apollographql.apollo.api.internal.ResponseReader

object ItemFragmentMapper : (ResponseReader) -> ProductsQuery.Product2 {
  override fun invoke(reader: ResponseReader): Product2 = Product2(reader.readString(Product2.FIELDS[0])!!,
      Product2.Fragments(reader.readFragment<ProductDisplayFragment>(Product2.Fragments.FIELDS[0], ProductDisplayFragmentMapper)!!))
}
