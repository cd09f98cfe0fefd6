package app.store2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

public object GroupMapper : l_2(1), Function1<d_2, SearchStoreFragment.Sale> {
    override operator fun invoke(reader: d_2): SearchStoreFragment.Sale {
        // A missing typename or fragment throws NullPointerException, and a StoreParser result
        // other than SearchStoreSaleFragment throws ClassCastException.
        return SearchStoreFragment.Sale(
            typename = reader.c(SearchStoreFragment.Sale.Companion.fields[0])!!,
            saleFragments = SearchStoreFragment.Sale.SaleFragments(
                searchStoreSaleFragment = reader.d(
                    SearchStoreFragment.Sale.SaleFragments.Companion.fields[0],
                    StoreParser
                )!! as SearchStoreSaleFragment
            )
        )
    }
}
