/*
 * Builds a GetSimpleCollectionsQuery collection from a response reader, reading its twelve FIELDS
 * by index. Each constructor argument must line up with its field declaration, so the two have to
 * change together. The nested section, data items, triple-string records and stores each go to
 * their own mapper, and the collection type string becomes a CollectionType.
 */
package app.graphql3

import app.graphql3.GetSimpleCollectionsQuery.GetSimpleCollectionsCollection
import app.graphql3.GetSimpleCollectionsQuery.GetSimpleCollectionsSection
import app.graphql3.GetSimpleCollectionsQuery.GetSimpleCollectionsStore
import app.graphql3.GetSimpleCollectionsQuery.NestedData
import app.graphql3.GetSimpleCollectionsQuery.TripleString
import app.search.CollectionType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object StoreDetailsMapper : (ResponseReader) -> GetSimpleCollectionsCollection {
  /**
   * Fields 0, 1, 2, 6 and 11 are required, and a null there throws a NullPointerException. The
   * lists at 3 and 9 may be absent, but a null element in any list throws. Field 1 is read as a
   * custom scalar into a String. For field 7, a raw value matching a known CollectionType becomes
   * that constant, and a null stays null.
   */
  override fun invoke(reader: ResponseReader): GetSimpleCollectionsCollection = GetSimpleCollectionsCollection(reader.readString(GetSimpleCollectionsCollection.FIELDS[0])!!,
      reader.readCustomType<String>(GetSimpleCollectionsCollection.FIELDS[1] as ResponseField.CustomTypeField)!!,
      reader.readObject<GetSimpleCollectionsSection>(GetSimpleCollectionsCollection.FIELDS[2], CollectionSectionMapper)!!,
      reader.readList<NestedData>(GetSimpleCollectionsCollection.FIELDS[3], NestedDataMapper)?.map { it!! },
      reader.readString(GetSimpleCollectionsCollection.FIELDS[4]),
      reader.readString(GetSimpleCollectionsCollection.FIELDS[5]),
      reader.readList<TripleString>(GetSimpleCollectionsCollection.FIELDS[6], TripleStringRecordReader)!!.map { it!! },
      // Unrecognized raw values fall back to UNKNOWN__
      reader.readString(GetSimpleCollectionsCollection.FIELDS[7])?.let { rawValue ->
        CollectionType.values().firstOrNull { it.rawValue == rawValue } ?: CollectionType.UNKNOWN__
      },
      reader.readString(GetSimpleCollectionsCollection.FIELDS[8]),
      reader.readList<GetSimpleCollectionsStore>(GetSimpleCollectionsCollection.FIELDS[9],
      ResultMapper2)?.map { it!! },
      reader.readString(GetSimpleCollectionsCollection.FIELDS[10]),
      reader.readString(GetSimpleCollectionsCollection.FIELDS[11])!!)
}
