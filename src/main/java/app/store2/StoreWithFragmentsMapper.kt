package app.store2

import en.Function1
import app.support.l_2
import o2.d_2

object StoreWithFragmentsMapper : l_2(1), Function1<d_2, SearchProductResponseMetaFragment.SuggestedCategories2> {
    override fun invoke(reader: d_2): SearchProductResponseMetaFragment.SuggestedCategories2 {
        val field = SearchProductResponseMetaFragment.SuggestedCategories2.fields
        return SearchProductResponseMetaFragment.SuggestedCategories2(
            typename = reader.c(field[0])!!,
            fragments = reader.d(
                SearchProductResponseMetaFragment.SuggestedCategories2.SuggestedCategoriesFragments.fields[0],
                SearchProductCategoriesMapper
            )!!.let { SearchProductResponseMetaFragment.SuggestedCategories2.SuggestedCategoriesFragments(it) }
        )
    }
}
