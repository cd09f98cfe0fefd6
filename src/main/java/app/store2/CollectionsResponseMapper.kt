/*
 * Builds a SearchProductSizeOptionsFragment from three fields read in FIELDS order: a required
 * type name, an optional list parsed by NestedCategoriesMapper whose elements must all be
 * non-null, and a required string.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object CollectionsResponseMapper : Function1<ResponseReader, SearchProductSizeOptionsFragment> {
    override fun invoke(reader: ResponseReader): SearchProductSizeOptionsFragment {
        val fields = SearchProductSizeOptionsFragment.FIELDS
        val typename = reader.readString(fields[0])!!
        val items = reader.readList(fields[1], NestedCategoriesMapper)?.map { it!! }
        val value = reader.readString(SearchProductSizeOptionsFragment.FIELDS[2])!!
        return SearchProductSizeOptionsFragment(typename, items, value)
    }
}
