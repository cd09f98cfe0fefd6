package app.store2

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Models a product category result as a type name, required category strings and a path. The
 * nested Mapper builds it by reading RESPONSE_FIELDS positionally.
 */
data class SearchProductCategoriesFragment(

    val __typename: String,

    val categories: List<String>,

    val path: String
)
        {
    companion object {
        @JvmField
        val RESPONSE_FIELDS = arrayOf(

            ResponseField.forString("__typename", "__typename", null, false, null),

            ResponseField.forList("categories", "categories", null, false, null),

            ResponseField.forString("path", "path", null, false, null)
        )
    }

    object Mapper {
        fun fromResponse(reader: ResponseReader): SearchProductCategoriesFragment {
            val fields = RESPONSE_FIELDS
            val __typename = reader.readString(fields[0])!!
            val categories =
                reader.readList(fields[1]) {
                    it.readString()
                }!!
            val path = reader.readString(fields[2])!!
            return SearchProductCategoriesFragment(
                __typename = __typename,
                path = path,
                categories = categories.map {
                    it!!
                }
            )
        }
    }
}
