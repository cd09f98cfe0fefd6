/*
 * Builds a StorefrontDealCollectionsQuery.Collection2 by reading four fields in the order of
 * Collection2.fields: an id, an optional creation time, a deal type and an optional meta object
 * read through FragmentWrapperMapper.
 */
package app.graphql3

import app.search.DealType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object DorbeToReader : (ResponseReader) -> StorefrontDealCollectionsQuery.Collection2 {
  override fun invoke(reader: ResponseReader): StorefrontDealCollectionsQuery.Collection2 {
    val fields: Array<(ResponseField)> = StorefrontDealCollectionsQuery.Collection2.fields

    // The !! throws on a null id, while createdAt and meta may stay null.
    val collectionId: String = reader.readString(fields[0])!!

    val createdAt: String? = reader.readString(fields[1])

    val rawType: String = reader.readString(fields[2])!!
    // Raw values without a matching constant map to UNKNOWN__
    val type: DealType = DealType.values().firstOrNull { it.rawValue == rawType } ?: DealType.UNKNOWN__

    val meta: StorefrontDealCollectionsQuery.Meta? =
        reader.readObject<StorefrontDealCollectionsQuery.Meta>(fields[3], FragmentWrapperMapper)


    return StorefrontDealCollectionsQuery.Collection2(collectionId,createdAt,type,meta)
  }
}
