package app.graphql3

import kotlin.jvm.internal.Lambda

object MinimalStoreReader : Lambda<StoreQuery.StoreMinimal?>(1), (o2.d_2.a_2) -> StoreQuery.StoreMinimal? {
  /**
   * Wraps MinimalStoreFragmentReader. The result type allows null, which callers must handle.
   */
  override fun invoke(reader: o2.d_2.a_2): StoreQuery.StoreMinimal? = reader.c(MinimalStoreFragmentReader)
}
