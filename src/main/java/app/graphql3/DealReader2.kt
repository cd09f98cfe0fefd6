/*
 * Reads a StoreSearchQuery.Store2: the type name from field 0, then the single fragment field
 * through SearchStoreFragmentReader, wrapped in StoreFragments.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object DealReader2 : Lambda<StoreSearchQuery.Store2>(1), (ResponseReader) -> StoreSearchQuery.Store2 {
  override fun invoke(reader: ResponseReader): StoreSearchQuery.Store2 {
    // The type name and the fragment are both asserted non-null, so a missing value throws.
    return StoreSearchQuery.Store2(
        reader.readString(StoreSearchQuery.Store2.fields[0])!!,
        StoreSearchQuery.Store2.StoreFragments(
            reader.readFragment(StoreSearchQuery.Store2.StoreFragments.fields[0], SearchStoreFragmentReader)!!
        )
    )
  }
}
