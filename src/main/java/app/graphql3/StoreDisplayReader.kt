package app.graphql3

import kotlin.jvm.internal.Lambda

object StoreDisplayReader : Lambda<StoreSearchQuery.StoreMeta>(1), (o2.d_2) -> StoreSearchQuery.StoreMeta {
  override fun invoke(reader: o2.d_2): StoreSearchQuery.StoreMeta {
    // The typename and the single fragment are both required, and a null from either read throws
    // NullPointerException.
    return StoreSearchQuery.StoreMeta(
        reader.c(StoreSearchQuery.StoreMeta.fields[0])!!,
        StoreSearchQuery.StoreMeta.MetaFragments(
            reader.d(StoreSearchQuery.StoreMeta.MetaFragments.fields[0], OfferReader)!!
        )
    )
  }
}
