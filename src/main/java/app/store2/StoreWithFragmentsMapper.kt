package app.store2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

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
