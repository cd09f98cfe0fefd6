package app.graphql3

import kotlin.jvm.internal.Lambda

object FollowedStoreReader : Lambda<StoresFollowedQuery.GetUserStoreFollow>(1),
    (o2.d_2) -> StoresFollowedQuery.GetUserStoreFollow {
  override fun invoke(reader: o2.d_2): StoresFollowedQuery.GetUserStoreFollow {
    // Uses index 0 of both field arrays. The typename and the fragment are required and throw
    // NullPointerException when missing.
    return StoresFollowedQuery.GetUserStoreFollow(
        reader.c(StoresFollowedQuery.GetUserStoreFollow.RESPONSE_FIELDS[0])!!,
        StoresFollowedQuery.GetUserStoreFollow.Fragments(
            reader.d(StoresFollowedQuery.GetUserStoreFollow.Fragments.RESPONSE_FIELDS[0], ProfileReader)!!
        )
    )
  }
}
