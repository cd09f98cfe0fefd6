/*
 * Builds UpdateUserFollowMutation.Data by reading the updateUserFollow object through
 * UpdateUserFollowReader. A null object throws NullPointerException from !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdateUserFollowMapper : ResponseFieldMapper<UpdateUserFollowMutation.Data> {
  override fun map(reader: ResponseReader): UpdateUserFollowMutation.Data =
      UpdateUserFollowMutation.Data(reader.readObject(UpdateUserFollowMutation.Data.FIELDS[0], UpdateUserFollowReader)!!)
}
