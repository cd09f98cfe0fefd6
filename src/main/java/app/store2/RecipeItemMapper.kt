package app.store2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

public object RecipeItemMapper : l_2(1), Function1<d_2, SearchStoreFragment.GoldBonus> {
    override operator fun invoke(reader: d_2): SearchStoreFragment.GoldBonus {
        // A null typename or fragment throws NullPointerException, and a ProductDetailsMapper
        // result other than SearchGoldBonusFragment throws ClassCastException.
        return SearchStoreFragment.GoldBonus(
            typename = reader.c(SearchStoreFragment.GoldBonus.Companion.fields[0])!!,
            goldBonusFragments = SearchStoreFragment.GoldBonus.GoldBonusFragments(
                searchGoldBonusFragment = reader.d(
                    SearchStoreFragment.GoldBonus.GoldBonusFragments.Companion.fields[0],
                    ProductDetailsMapper
                )!! as SearchGoldBonusFragment
            )
        )
    }
}
