/*
 * Builds MobileGetUserByIdQuery.GetUserById from its __typename and a UserFragment parsed by
 * StoreInfoMapper and wrapped in Fragments; either being null throws a NullPointerException.
 */
package app.graphql3

import app.store2.UserFragment
import com.apollographql.apollo.api.internal.ResponseReader

object StoreMapper2 : (ResponseReader) -> MobileGetUserByIdQuery.GetUserById {
  override fun invoke(reader: ResponseReader): MobileGetUserByIdQuery.GetUserById = MobileGetUserByIdQuery.GetUserById(reader.readString(MobileGetUserByIdQuery.GetUserById.FIELDS[0])!!,
      MobileGetUserByIdQuery.GetUserById.Fragments(reader.readFragment<UserFragment>(MobileGetUserByIdQuery.GetUserById.Fragments.FIELDS[0],
      StoreInfoMapper)!!))
}
