/*
 * Builds SearchResultsQuery.Store2 from a reader: the required string at FIELDS[0] plus a fragment
 * read by FragmentDataReader, cast to StoreDisplayFragment and wrapped in StoreFragments. A null
 * or mismatched fragment throws.
 */
package app.graphql3

import app.store2.StoreDisplayFragment
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object LinkedDataMapper : Lambda<SearchResultsQuery.Store2>(1),
    (ResponseReader) -> SearchResultsQuery.Store2 {
    override fun invoke(reader: ResponseReader): SearchResultsQuery.Store2 {
        val fields = SearchResultsQuery.Store2.FIELDS;
        val id = reader.readString(fields[0])!!;
        return SearchResultsQuery.Store2(id, SearchResultsQuery.Store2.StoreFragments(reader.readFragment(SearchResultsQuery.Store2.StoreFragments.FIELDS[0], FragmentDataReader)!! as StoreDisplayFragment));
    }
}
