package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object StoreDisplayReader : Lambda<StoreSearchQuery.StoreMeta>(1), (ResponseReader) -> StoreSearchQuery.StoreMeta {
  override fun invoke(reader: ResponseReader): StoreSearchQuery.StoreMeta {
    // The typename and the single fragment are both required, and a null from either read throws
    // NullPointerException.
    return StoreSearchQuery.StoreMeta(
        reader.readString(StoreSearchQuery.StoreMeta.fields[0])!!,
        StoreSearchQuery.StoreMeta.MetaFragments(
            reader.readFragment(StoreSearchQuery.StoreMeta.MetaFragments.fields[0], OfferReader)!!
        )
    )
  }
}
