/*
 * Builds a SearchStoreFragment.HoneyGoldBonus from a response reader. It reads __typename from the
 * outer responseFields, then delegates the nested fragment at Fragments.FIELDS[0] to
 * ProductDetailsMapper and wraps that result in Fragments.
 */
package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

public object RecipeItemMapper : Lambda<SearchStoreFragment.HoneyGoldBonus>(1), Function1<ResponseReader, SearchStoreFragment.HoneyGoldBonus> {
    override operator fun invoke(reader: ResponseReader): SearchStoreFragment.HoneyGoldBonus {
        // A null typename or fragment throws NullPointerException, and a ProductDetailsMapper
        // result other than SearchHoneyGoldBonusFragment throws ClassCastException.
        return SearchStoreFragment.HoneyGoldBonus(
            __typename = reader.readString(SearchStoreFragment.HoneyGoldBonus.responseFields[0])!!,
            fragments = SearchStoreFragment.HoneyGoldBonus.Fragments(
                searchHoneyGoldBonusFragment = reader.readFragment(
                    SearchStoreFragment.HoneyGoldBonus.Fragments.FIELDS[0],
                    ProductDetailsMapper
                )!! as SearchHoneyGoldBonusFragment
            )
        )
    }
}
