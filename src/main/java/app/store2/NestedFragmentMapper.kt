package app.store2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

object SearchNestedStoreMapper : l_2(1), Function1<d_2.a_2, SearchProductResponseMetaFragment.Store2> {
    override fun invoke(reader: d_2.a_2): SearchProductResponseMetaFragment.Store2 {
        // The cast throws ClassCastException if SearchProductMetaStoreMapper yields another type.
        return reader.c(SearchProductMetaStoreMapper) as SearchProductResponseMetaFragment.Store2
    }
}
