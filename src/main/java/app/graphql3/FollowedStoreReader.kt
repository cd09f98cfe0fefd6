/*
 * Reads one StoresFollowedQuery.GetUserStoreFollow from index 0 of its RESPONSE_FIELDS and from
 * the store fragment, which is parsed by CouponListMapper and wrapped in Fragments.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object FollowedStoreReader : Lambda<StoresFollowedQuery.GetUserStoreFollow>(1),
    (ResponseReader) -> StoresFollowedQuery.GetUserStoreFollow {
  override fun invoke(reader: ResponseReader): StoresFollowedQuery.GetUserStoreFollow {
    // The type name and the fragment are both asserted non-null, so either one missing throws.
    return StoresFollowedQuery.GetUserStoreFollow(
        reader.readString(StoresFollowedQuery.GetUserStoreFollow.RESPONSE_FIELDS[0])!!,
        StoresFollowedQuery.GetUserStoreFollow.Fragments(
            reader.readFragment(StoresFollowedQuery.GetUserStoreFollow.Fragments.RESPONSE_FIELDS[0], CouponListMapper)!!
        )
    )
  }
}
