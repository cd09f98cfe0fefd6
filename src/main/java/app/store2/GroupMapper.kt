/*
 * Builds a SearchStoreFragment.Sale from a response reader. It reads __typename, hands the nested
 * fragment to StoreParser and wraps the result. A null typename or fragment throws
 * NullPointerException, and any other fragment type throws ClassCastException.
 */
package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

public object GroupMapper : Lambda<SearchStoreFragment.Sale>(1), Function1<ResponseReader, SearchStoreFragment.Sale> {
    override operator fun invoke(reader: ResponseReader): SearchStoreFragment.Sale {
        return SearchStoreFragment.Sale(
            __typename = reader.readString(SearchStoreFragment.Sale.responseFields[0])!!,
            fragments = SearchStoreFragment.Sale.Fragments(
                searchStoreSaleFragment = reader.readFragment(
                    SearchStoreFragment.Sale.Fragments.FIELDS[0],
                    StoreParser
                )!! as SearchStoreSaleFragment
            )
        )
    }
}
