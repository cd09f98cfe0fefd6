package app.store2

import app.search.CustomScalarType
import com.apollographql.apollo.api.ResponseField as m_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

public data class CollectionRecipeFragment(
    public val __typename: String,
    public val collectionRecipeId: String,
    public val createdAt: Any,
    public val description: String?,
    public val imageUrl: String?,
    public val title: String
) {
    public object Mapper {
        public fun map(reader: d_2): CollectionRecipeFragment {
            // Indexes follow responseFields order, so reordering that array means updating every
            // read here.
            val typename = reader.readString(responseFields[0])!!
            // Only entries built with a CustomScalarType are cast to m_2.CustomTypeField, and a wrong index
            // throws ClassCastException.
            val collectionRecipeId = reader.readCustomType<Any>(responseFields[1] as m_2.CustomTypeField)!! as String
            val createdAt = reader.readCustomType<Any>(responseFields[2] as m_2.CustomTypeField)!!
            // These match the entries that pass true, so description and imageUrl may stay null.
            val description = reader.readString(responseFields[3])
            val imageUrl = reader.readString(responseFields[4])
            val title = reader.readString(responseFields[5])!!
            return CollectionRecipeFragment(typename, collectionRecipeId, createdAt, description, imageUrl, title)
        }
    }

    public companion object {
        @JvmField
        public val responseFields: Array<m_2> =
            arrayOf(
                m_2.forString("__typename", "__typename", null, false, null),
                m_2.forCustomType("collectionRecipeId", "collectionRecipeId", null, false, CustomScalarType.ID, null),
                m_2.forCustomType("createdAt", "createdAt", null, false, CustomScalarType.TIMESTAMP, null),
                m_2.forString("description", "description", null, true, null),
                m_2.forString("imageUrl", "imageUrl", null, true, null),
                m_2.forString("title", "title", null, false, null)
            )
    }
}
