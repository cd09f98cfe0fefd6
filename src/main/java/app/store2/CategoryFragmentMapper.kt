/*
 * Turns a response reader into a SearchProductSizeOptionsFragment.Child. It reads Child.FIELDS by
 * index: the type name, then the child list, then the label.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object CategoryFragmentMapper : Function1<ResponseReader, SearchProductSizeOptionsFragment.Child> {
    override fun invoke(reader: ResponseReader): SearchProductSizeOptionsFragment.Child {
        val fields = SearchProductSizeOptionsFragment.Child.FIELDS
        val __typename = reader.readString(fields[0])!!
        // If the list is absent, children is null rather than empty. Inside a present list, a null
        // element throws at the !! in the map.
        val categories =
            reader.readList(fields[1], Child1FieldReader)
        return SearchProductSizeOptionsFragment.Child(
            __typename = __typename,
            label = reader.readString(SearchProductSizeOptionsFragment.Child.FIELDS[2])!!,

            children = categories?.map {
                it!!
            }
        )
    }
}
