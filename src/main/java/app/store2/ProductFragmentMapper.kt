package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object ProductFragmentMapper : Function1<ResponseReader, SearchProductMetaFragment.Store2> {
    override fun invoke(reader: ResponseReader): SearchProductMetaFragment.Store2 {
        // The type name comes from SearchProductMetaFragment.Store2.FIELDS[0]; the store fragment is required and throws
        // when absent.
        val typename = reader.readString(SearchProductMetaFragment.Store2.FIELDS[0])!!
        return SearchProductMetaFragment.Store2(
            typename,
            SearchProductMetaFragment.Store2.StoreFragments(
                reader.readFragment(SearchProductMetaFragment.Store2.StoreFragments.FIELDS[0], SaleParser)!! as StoreMinimalFragment
            )
        )
    }
}
