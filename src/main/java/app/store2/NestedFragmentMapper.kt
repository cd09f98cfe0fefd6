/*
 * Reads one list element as a SearchProductResponseMetaFragment.Store by handing the element's
 * object to SearchProductMetaStoreMapper, for use as a per-item reader when parsing a list.
 */
package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object SearchNestedStoreMapper : Lambda<SearchProductResponseMetaFragment.Store>(1), Function1<ResponseReader.ListItemReader, SearchProductResponseMetaFragment.Store> {
    /**
     * A ListItemReader's readObject takes no field descriptor, because the element itself is the
     * object being read.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): SearchProductResponseMetaFragment.Store {
        // The cast throws ClassCastException if SaleParser yields another type.
        return reader.readObject(SearchProductMetaStoreMapper) as SearchProductResponseMetaFragment.Store
    }
}
