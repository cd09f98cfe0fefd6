/*
 * Builds SearchResultsQuery.SearchProduct2 from three fields in order: a required string, an
 * optional object read by StoreDealMapper, and a list read by ReadLinkedItemFn. Every entry in
 * that list must be non-null, or the build throws.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductDroplistMapper : Lambda<SearchResultsQuery.SearchProduct2>(1),
    (ResponseReader) -> SearchResultsQuery.SearchProduct2 {
    override fun invoke(reader: ResponseReader): SearchResultsQuery.SearchProduct2 {
        val fields = SearchResultsQuery.SearchProduct2.FIELDS;
        val storeId = reader.readString(fields[0])!!;
        val store2 = reader.readObject(fields[1], StoreDealMapper);
        val droplists = reader.readList(fields[2], ReadLinkedItemFn);
        return SearchResultsQuery.SearchProduct2(storeId, store2, droplists?.map { it!! });
    }
}
