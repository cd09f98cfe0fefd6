/*
 * Holds a category search result: a type name, a list of category strings and a path.
 * Mapper.fromResponse fills it from a reader, using RESPONSE_FIELDS by position.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class SearchCategoriesFragment(

    val __typename: String,

    val categories: List<String>,

    val path: String
) {
    companion object {
        @JvmField
        val RESPONSE_FIELDS = arrayOf(

            ResponseField.forString("__typename", "__typename", null, false, null),

            ResponseField.forList("categories", "categories", null, false, null),

            ResponseField.forString("path", "path", null, false, null)
        )
    }

    object Mapper {
        fun fromResponse(reader: ResponseReader): SearchCategoriesFragment {
            val fields = RESPONSE_FIELDS
            val __typename = reader.readString(fields[0])!!
            // Both the list and each string in it are required. A null list throws at the outer
            // !!, and a null string throws at the inner one.
            val categories =
                reader.readList(fields[1]) {
                    it.readString()
                }!!
            val path = reader.readString(fields[2])!!
            return SearchCategoriesFragment(
                __typename = __typename,
                path = path,
                categories = categories.map {
                    it!!
                }
            )
        }
    }
}
