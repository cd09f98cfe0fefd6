/*
 * Turns one GraphQL response object into an immutable recipe record. The companion's
 * responseFields array declares the six fields with their nullability and scalar types. Mapper.map
 * reads them back by index in the same order, so the array order and the indices used in map must
 * stay in step.
 */
package app.store2

import app.search.CustomScalarType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

public data class CollectionRecipeFragment(
    public val __typename: String,
    public val collectionRecipeId: String,
    public val createdAt: Any,
    public val description: String?,
    public val imageUrl: String?,
    public val title: String
) {
    public object Mapper {
        public fun map(reader: ResponseReader): CollectionRecipeFragment {
            // Fields declared non-nullable are force-unwrapped, so a missing __typename,
            // collectionRecipeId, createdAt or title throws NullPointerException.
            val typename = reader.readString(responseFields[0])!!
            // Only entries built with a CustomScalarType are cast to ResponseField.CustomTypeField, and a wrong index
            // throws ClassCastException.
            val collectionRecipeId = reader.readCustomType<Any>(responseFields[1] as ResponseField.CustomTypeField)!! as String
            // createdAt is kept as the untyped custom-scalar value, with no cast, unlike the id
            // above.
            val createdAt = reader.readCustomType<Any>(responseFields[2] as ResponseField.CustomTypeField)!!
            val description = reader.readString(responseFields[3])
            val imageUrl = reader.readString(responseFields[4])
            val title = reader.readString(responseFields[5])!!
            return CollectionRecipeFragment(typename, collectionRecipeId, createdAt, description, imageUrl, title)
        }
    }

    public companion object {
        @JvmField
        public val responseFields: Array<ResponseField> =
            arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("collectionRecipeId", "collectionRecipeId", null, false, CustomScalarType.ID, null),
                ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomScalarType.TIMESTAMP, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("imageUrl", "imageUrl", null, true, null),
                ResponseField.forString("title", "title", null, false, null)
            )
    }
}
