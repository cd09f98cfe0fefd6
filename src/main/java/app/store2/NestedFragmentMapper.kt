package app.store2

import en.Function1
import app.support.l_2
import o2.d_2

object SearchNestedStoreMapper : l_2(1), Function1<d_2.a_2, SearchProductResponseMetaFragment.Store2> {
    override fun invoke(reader: d_2.a_2): SearchProductResponseMetaFragment.Store2 {
        // The cast throws ClassCastException if SearchProductMetaStoreMapper yields another type.
        return reader.c(SearchProductMetaStoreMapper) as SearchProductResponseMetaFragment.Store2
    }
}
