/*
 * Builds a ProductSearchResult from a response by reading the first field as a string and handing
 * the fragment field to StoreMinimalFragmentMapper, whose StoreMinimalFragment is then wrapped in
 * ProductSearchFragments.
 */
package app.graphql3

import app.graphql3.ProductSearch.ProductSearchResult
import app.graphql3.ProductSearch.ProductSearchResult.ProductSearchFragments
import app.store2.StoreMinimalFragment
import com.apollographql.apollo.api.internal.ResponseReader

object ProductSearchMetaReader : (ResponseReader) -> ProductSearchResult {
  override fun invoke(reader: ResponseReader): ProductSearchResult {
    return ProductSearchResult(
        reader.readString(ProductSearchResult.fields[0]) as kotlin.String,
        ProductSearchFragments(reader.readFragment(ProductSearchFragments.fields[0], StoreMinimalFragmentMapper) as StoreMinimalFragment)
    )
  }
}
