/*
 * Turns a response reader into a SearchProductSizesFragment.Child1. It reads Child1.FIELDS by
 * index: the type name, the child list through CollectionDataMapper, then the required label.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object ProductCategoriesMapper : Function1<ResponseReader, SearchProductSizesFragment.Child1> {
    override fun invoke(reader: ResponseReader): SearchProductSizesFragment.Child1 {
        val fields =
            SearchProductSizesFragment.Child1.FIELDS
        val __typename = reader.readString(fields[0])!!
        // A missing list leaves children null. Inside a present list, a null element throws at the
        // !! in the map.
        val categories =
            reader.readList(fields[1], CollectionDataMapper)
        return SearchProductSizesFragment.Child1(
            __typename = __typename,
            label = reader.readString(SearchProductSizesFragment.Child1.FIELDS[2])!!,

            children = categories?.map {
                it!!
            }
        )
    }
}
