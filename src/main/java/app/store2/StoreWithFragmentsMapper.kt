/*
 * Reads SearchProductResponseMetaFragment.SuggestedCategories. The typename comes from index 0 of
 * its FIELDS array, and the fragment data is read with the descriptor at index 0 of the nested
 * Fragments.FIELDS. SearchProductCategoriesMapper parses that data, and the result is wrapped in a
 * Fragments object.
 */
package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object StoreWithFragmentsMapper : Lambda<SearchProductResponseMetaFragment.SuggestedCategories>(1), Function1<ResponseReader, SearchProductResponseMetaFragment.SuggestedCategories> {
    override fun invoke(reader: ResponseReader): SearchProductResponseMetaFragment.SuggestedCategories {
        val field = SearchProductResponseMetaFragment.SuggestedCategories.FIELDS
        // The !! throws NullPointerException if either the typename or the fragment read returns
        // null.
        return SearchProductResponseMetaFragment.SuggestedCategories(
            __typename = reader.readString(field[0])!!,
            fragments = reader.readFragment(
                SearchProductResponseMetaFragment.SuggestedCategories.Fragments.FIELDS[0],
                SearchProductCategoriesMapper
            )!!.let { SearchProductResponseMetaFragment.SuggestedCategories.Fragments(it) }
        )
    }
}
