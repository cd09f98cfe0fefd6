package app.graphql3

import kotlin.jvm.internal.Lambda

object MinimalStoreFragmentReader : Lambda<StoreQuery.StoreMinimal>(1), (o2.d_2) -> StoreQuery.StoreMinimal {
  override fun invoke(reader: o2.d_2): StoreQuery.StoreMinimal {
    // The typename and the fragment are both required. The fragment is read through the nested
    // Fragments field list.
    return StoreQuery.StoreMinimal(
        reader.c(StoreQuery.StoreMinimal.fields[0])!!,
        StoreQuery.StoreMinimal.Fragments(
            reader.d(StoreQuery.StoreMinimal.Fragments.fields[0], ProductReader2)!!
        )
    )
  }
}
