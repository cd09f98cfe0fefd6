/*
 * Models a store tag and its type. FIELDS declares __typename, storeTag and storeTagType as
 * required strings, in that order, for readers that fetch fields by index.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField

data class StoreTagFragment(
  val __typename: String,
  val storeTag: String,
  val storeTagType: String,
) {
  companion object {
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("storeTag", "storeTag", null, false, null),
      ResponseField.forString("storeTagType", "storeTagType", null, false, null)
    )
  }
}
