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
            val typename = reader.c(responseFields[0])!!
            // Only entries built with a CustomScalarType are cast to m_2.d_2, and a wrong index
            // throws ClassCastException.
            val collectionRecipeId = reader.f(responseFields[1] as m_2.d_2)!! as String
            val createdAt = reader.f(responseFields[2] as m_2.d_2)!!
            // These match the entries that pass true, so description and imageUrl may stay null.
            val description = reader.c(responseFields[3])
            val imageUrl = reader.c(responseFields[4])
            val title = reader.c(responseFields[5])!!
            return CollectionRecipeFragment(typename, collectionRecipeId, createdAt, description, imageUrl, title)
        }
    }

    public companion object {
        @JvmField
        public val responseFields: Array<m_2> =
            arrayOf(
                m_2.b_2.i("__typename", "__typename", false),
                m_2.b_2.b(CustomScalarType.ID, "collectionRecipeId", "collectionRecipeId", false),
                m_2.b_2.b(CustomScalarType.TIMESTAMP, "createdAt", "createdAt", false),
                m_2.b_2.i("description", "description", true),
                m_2.b_2.i("imageUrl", "imageUrl", true),
                m_2.b_2.i("title", "title", false)
            )
    }
}
