/*
 * Builds StoreFrontProductTotalQuery.Meta, imported as SearchMeta, by reading __typename and then
 * a SearchProductMetaFragment through FragmentsReader, and wraps the fragment in
 * SearchMeta.Fragments. Both values are required, and a null for either throws
 * NullPointerException.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.SearchProductMetaFragment
import app.graphql3.StoreFrontProductTotalQuery.Meta as SearchMeta

object WrappedFragmentMapper : Function1<ResponseReader, SearchMeta> {
  override fun invoke(reader: ResponseReader): SearchMeta {
    val __typename = reader.readString(SearchMeta.fields[0])
    val searchProductMetaFragment = reader.readFragment<SearchProductMetaFragment>(
        SearchMeta.Fragments.fields[0], FragmentsReader)
    val fragments = SearchMeta.Fragments(
      searchProductMetaFragment = searchProductMetaFragment!!
    )
    return SearchMeta(
      __typename = __typename!!,
      fragments = fragments
    )
  }
}
