/*
 * Reads one list element as a CategoriesQuery.Category2 through CategoryMapper; a null element
 * gives null.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object QueryDataMapper : Lambda<CategoriesQuery.Category2?>(1),
    (ResponseReader.ListItemReader) -> CategoriesQuery.Category2? {
    override fun invoke(reader: ResponseReader.ListItemReader): CategoriesQuery.Category2? {
        return reader.readObject(CategoryMapper)
    }
}
