/*
 * Reads a SearchResultsQuery.QueryMeta: its id string plus a SearchProductResponseMetaFragment
 * obtained by readObject with StorefrontProductMapper. A null id or fragment throws
 * NullPointerException, and a mapper result of another type fails the cast with
 * ClassCastException.
 */
package app.graphql3

import app.store2.SearchProductResponseMetaFragment
import com.apollographql.apollo.api.internal.ResponseReader

class WrapperReader : Function1<ResponseReader, Any?> {
    override fun invoke(reader: ResponseReader): Any? {
        return SearchResultsQuery.QueryMeta(
            id = reader.readString(SearchResultsQuery.QueryMeta.FIELDS[0]) ?: throw NullPointerException(),
            fragments = SearchResultsQuery.QueryMeta.QueryMetaFragments(
                    searchProductResponseMetaFragment = (reader.readObject(SearchResultsQuery.QueryMeta.QueryMetaFragments.FIELDS[0], StorefrontProductMapper())
                            ?: throw NullPointerException()) as SearchProductResponseMetaFragment
            )
        )
    }
}
