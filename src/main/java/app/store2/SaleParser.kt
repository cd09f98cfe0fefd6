/*
 * Builds a SearchProductResponseMetaFragment.Store from a required typename string and a fragment
 * that readFragment reads through SearchProductSizesMapper, cast to StoreMinimalFragment.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

internal object SearchProductMetaStoreMapper : Function1<ResponseReader, SearchProductResponseMetaFragment.Store> {
  override fun invoke(reader: ResponseReader): SearchProductResponseMetaFragment.Store {
    var parsed: SearchProductResponseMetaFragment.Store? = null
    // Unlike the sibling parsers, the nested part is read with readFragment rather than
    // readObject, and a null result still throws at the !!.
    parsed = SearchProductResponseMetaFragment.Store(
        reader.readString(SearchProductResponseMetaFragment.Store.FIELDS[0])!!,

        SearchProductResponseMetaFragment.Store.Fragments(
            reader.readFragment(SearchProductResponseMetaFragment.Store.Fragments.FIELDS[0],
                SearchProductSizesMapper)!! as StoreMinimalFragment
        )
    )
    return parsed!!
  }
}
