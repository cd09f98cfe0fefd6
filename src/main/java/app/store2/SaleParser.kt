package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

internal object SaleParser : Function1<ResponseReader, SearchProductResponseMetaFragment.Store2?> {
  override fun invoke(reader: ResponseReader): SearchProductResponseMetaFragment.Store2? {
    var parsed: SearchProductResponseMetaFragment.Store2? = null
    // The return type is nullable, yet this never returns null. Both required values go through
    // `!!` and throw when absent.
    parsed = SearchProductResponseMetaFragment.Store2(
        reader.readString(SearchProductResponseMetaFragment.Store2.responseFields[0])!!,

        SearchProductResponseMetaFragment.Store2.Fragments(
            reader.readObject(SearchProductResponseMetaFragment.Store2.Fragments.FIELDS[0],
                SearchProductSizesMapper)!! as StoreMinimalFragment
        )
    )
    return parsed!!
  }
}
