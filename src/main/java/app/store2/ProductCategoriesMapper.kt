package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object ProductCategoriesMapper : Function1<ResponseReader, SearchProductSizesFragment.SearchProductSizesChild1> {
    override fun invoke(reader: ResponseReader): SearchProductSizesFragment.SearchProductSizesChild1 {
        val fields =
            SearchProductSizesFragment.SearchProductSizesChild1.FIELDS
        val __typename = reader.c(fields[0])!!
        // The categories list is optional, so null passes through. A null element inside it still
        // throws.
        val categories =
            reader.e(fields[1], CollectionDataMapper)
        // Compatibility at index 2 is read after categories and must be present, or mapping
        // throws.
        return SearchProductSizesFragment.SearchProductSizesChild1(
            __typename = __typename,
            compatibility = reader.c(SearchProductSizesFragment.SearchProductSizesChild1.FIELDS[2])!!,

            categories = categories?.map {
                it!!
            }
        )
    }
}
