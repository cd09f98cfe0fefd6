package app.graphql

class UpdateUserFollowMapper : o2.c_2<UpdateUserFollowMutation.Data> {
  /**
   * !! throws NullPointerException when reader.g returns null for updateUserFollow.
   */
  override fun a(reader: o2.h_2): UpdateUserFollowMutation.Data =
      UpdateUserFollowMutation.Data(reader.g(UpdateUserFollowMutation.Data.FIELDS[0], UpdateUserFollowReader)!!)
}
