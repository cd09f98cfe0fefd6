package app.store2

import com.apollographql.apollo.api.ResponseField

/**
 * Only canonicalUrl is nullable, matching the one field flagged true in FIELDS.
 */
data class StoreSaleProductFragment(
    val __typename: String,
    val canonicalUrl: String?,
    val imageUrl: String,
    val productId: String,
    val title: String
) {
    companion object {
        /**
         * Keep this order in step with whatever reads these fields by index.
         */
        val FIELDS = arrayOf(
            ResponseField.Builder.i("__typename", "__typename", false),
            ResponseField.Builder.i("canonicalUrl", "canonicalUrl", true),
            ResponseField.Builder.i("imageUrl", "imageUrl", false),
            ResponseField.Builder.i("productId", "productId", false),
            ResponseField.Builder.i("title", "title", false)
        )
    }
}
