/*
 * Reads a StoreQuery.StoreMinimal from its type name and one fragment, which is parsed by
 * ProductReader2 and wrapped in Fragments.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object MinimalStoreFragmentReader : Lambda<StoreQuery.StoreMinimal>(1), (ResponseReader) -> StoreQuery.StoreMinimal {
  override fun invoke(reader: ResponseReader): StoreQuery.StoreMinimal {
    // Field 0 and the fragment are both asserted non-null, so either one missing throws.
    return StoreQuery.StoreMinimal(
        reader.readString(StoreQuery.StoreMinimal.fields[0])!!,
        StoreQuery.StoreMinimal.Fragments(
            reader.readFragment(StoreQuery.StoreMinimal.Fragments.fields[0], ProductReader2)!!
        )
    )
  }
}
