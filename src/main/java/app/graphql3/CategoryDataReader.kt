/*
 * Parses StoreDirectoryQuery.SearchStoresIndex from three fields: a required string, a required
 * StoreMeta built inline from a string plus an OfferReader fragment, and a list of Store2 elements
 * read by UserQueryReader.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object CategoryDataReader : Lambda<StoreDirectoryQuery.SearchStoresIndex>(1),
    Function1<ResponseReader, StoreDirectoryQuery.SearchStoresIndex> {

  override fun invoke(reader: ResponseReader): StoreDirectoryQuery.SearchStoresIndex {
    val val1 = reader.readString(StoreDirectoryQuery.SearchStoresIndex.FIELDS[0])!!
    // The lambda gets a reader scoped to the nested object, and both its string and its fragment
    // are required, so a null object or a null part throws.
    val val2 = reader.readObject(StoreDirectoryQuery.SearchStoresIndex.FIELDS[1]) { StoreDirectoryQuery.StoreMeta(it.readString(StoreDirectoryQuery.StoreMeta.FIELDS[0])!!,
        StoreDirectoryQuery.StoreMeta.MetaFragments(it.readFragment(StoreDirectoryQuery.StoreMeta.MetaFragments.FIELDS[0], OfferReader)!!)) }!!
    val val3 = reader.readList(StoreDirectoryQuery.SearchStoresIndex.FIELDS[2], UserQueryReader)!!
    // Copies the elements into a non-null list, and any null element makes the !! throw, so the
    // result never holds nulls.
    val destination1 = mutableListOf<StoreDirectoryQuery.Store2>()
    for (item2 in val3) {
      destination1.add(item2!!)
    }
    return StoreDirectoryQuery.SearchStoresIndex(val1, val2, destination1)
  }
}
