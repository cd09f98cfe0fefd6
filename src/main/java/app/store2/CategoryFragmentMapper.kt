package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object CategoryFragmentMapper : Function1<ResponseReader, SearchProductSizeOptionsFragment.Child> {
    override fun invoke(reader: ResponseReader): SearchProductSizeOptionsFragment.Child {
        val fields = SearchProductSizeOptionsFragment.Child.FIELDS
        val __typename = reader.c(fields[0])!!
        // Unlike __typename and compatibility, categories may be absent. A null list stays null,
        // but a null element still throws.
        val categories =
            reader.e(fields[1], Child1FieldReader)
        return SearchProductSizeOptionsFragment.Child(
            __typename = __typename,
            compatibility = reader.c(SearchProductSizeOptionsFragment.Child.FIELDS[2])!!,

            categories = categories?.map {
                it!!
            }
        )
    }
}
