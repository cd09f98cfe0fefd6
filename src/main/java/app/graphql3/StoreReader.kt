/*
 * Builds a StorefrontDealCollectionMetaFragment from one response object by reading its eleven
 * responseFields entries in order. These are two strings after the required type name, an int,
 * four doubles, a list whose items go through app.store2.ProductReader, a custom-typed string and
 * a final string.
 */
package app.graphql3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.ProductReader
import app.store2.StorefrontDealCollectionMetaFragment
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 1 and implements the function type, so it fits any parameter of type
 * (ResponseReader) -> StorefrontDealCollectionMetaFragment.
 */
object StoreReader : Lambda<StorefrontDealCollectionMetaFragment>(1),
    (ResponseReader) -> StorefrontDealCollectionMetaFragment {
  /**
   * Each list item reader in field 8 is handed to ProductReader and its result is asserted inside
   * the item lambda, before the outer map asserts every element again. The int, the doubles and
   * every string other than field 0 pass through as null when absent.
   */
  override fun invoke(reader: ResponseReader): StorefrontDealCollectionMetaFragment {
    // Only field 0 throws when null. Field 8 may be null as a whole, but a null element inside it
    // throws, and field 9 must be an ResponseField.CustomTypeField or the cast throws.
    return StorefrontDealCollectionMetaFragment(
        reader.readString(StorefrontDealCollectionMetaFragment.responseFields[0])!!,
        reader.readString(StorefrontDealCollectionMetaFragment.responseFields[1]),
        reader.readString(StorefrontDealCollectionMetaFragment.responseFields[2]),
        reader.readInt(StorefrontDealCollectionMetaFragment.responseFields[3]),
        reader.readDouble(StorefrontDealCollectionMetaFragment.responseFields[4]),
        reader.readDouble(StorefrontDealCollectionMetaFragment.responseFields[5]),
        reader.readDouble(StorefrontDealCollectionMetaFragment.responseFields[6]),
        reader.readDouble(StorefrontDealCollectionMetaFragment.responseFields[7]),
        reader.readList(StorefrontDealCollectionMetaFragment.responseFields[8]) { ProductReader(it)!! }?.map { it!! },
        reader.readCustomType<String>(StorefrontDealCollectionMetaFragment.responseFields[9] as ResponseField.CustomTypeField),
        reader.readString(StorefrontDealCollectionMetaFragment.responseFields[10])
    )
  }
}
