package app.graphql3

import kotlin.jvm.internal.Lambda

object DealReader2 : Lambda<StoreSearchQuery.Store2>(1), (o2.d_2) -> StoreSearchQuery.Store2 {
  override fun invoke(reader: o2.d_2): StoreSearchQuery.Store2 {
    // The typename and the store fragment are both required, and a null from either read throws
    // NullPointerException.
    return StoreSearchQuery.Store2(
        reader.c(StoreSearchQuery.Store2.fields[0])!!,
        StoreSearchQuery.Store2.StoreFragments(
            reader.d(StoreSearchQuery.Store2.StoreFragments.fields[0], SearchStoreFragmentReader)!!
        )
    )
  }
}
