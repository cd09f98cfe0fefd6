/*
 * Maps one list element to a Child by reading it as a nested object and passing that object's
 * reader to CategoryFragmentMapper.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object NestedCategoriesMapper : Function1<ResponseReader.ListItemReader, SearchProductSizeOptionsFragment.Child> {
    override fun invoke(reader: ResponseReader.ListItemReader): SearchProductSizeOptionsFragment.Child = reader.readObject(
        CategoryFragmentMapper
    )
}
