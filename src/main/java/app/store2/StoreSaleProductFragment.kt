/*
 * Describes a store sale product and the GraphQL field descriptors for its five properties, listed
 * in constructor order. Only canonicalUrl is declared nullable, which matches its String? type.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField

data class StoreSaleProductFragment(
    val __typename: String,
    val canonicalUrl: String?,
    val imageUrl: String,
    val productId: String,
    val title: String
) {
    companion object {
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("canonicalUrl", "canonicalUrl", null, true, null),
            ResponseField.forString("imageUrl", "imageUrl", null, false, null),
            ResponseField.forString("productId", "productId", null, false, null),
            ResponseField.forString("title", "title", null, false, null)
        )
    }
}
