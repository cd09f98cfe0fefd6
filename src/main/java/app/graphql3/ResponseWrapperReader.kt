/*
 * Reads a SearchResultsQuery.RelatedStore: its id string plus a StoreDisplayFragment obtained by
 * readObject with FragmentMapper4. A null id or fragment throws NullPointerException, and a
 * FragmentMapper4 result of another type fails the cast with ClassCastException.
 */
package app.graphql3

import app.store2.StoreDisplayFragment
import com.apollographql.apollo.api.internal.ResponseReader

class ResponseWrapperReader : Function1<ResponseReader, Any?> {
    override fun invoke(reader: ResponseReader): Any? {
        return SearchResultsQuery.RelatedStore(
                id = reader.readString(SearchResultsQuery.RelatedStore.FIELDS[0]) ?: throw NullPointerException(),
                fragments = SearchResultsQuery.RelatedStore.RelatedStoreFragments(
                        storeDisplayFragment = (reader.readObject(SearchResultsQuery.RelatedStore.RelatedStoreFragments.FIELDS[0], FragmentMapper4())
                                ?: throw NullPointerException()) as StoreDisplayFragment
                )
        )
    }
}
