package app.graphql

object UpdateUserFollowReader : (o2.d_2) -> UpdateUserFollowMutation.UpdateUserFollow {
  override fun invoke(reader: o2.d_2): UpdateUserFollowMutation.UpdateUserFollow {
    val FIELDS = UpdateUserFollowMutation.UpdateUserFollow.FIELDS
    // Arguments follow the FIELDS order. Every field except values is forced with !!, and each
    // item of values is forced too, so a null item throws.
    return UpdateUserFollowMutation.UpdateUserFollow(reader.c(FIELDS[0])!!,
        reader.f<Any>(FIELDS[1] as n2.m_2.d_2)!!, reader.f<String>(FIELDS[2] as n2.m_2.d_2)!!,
        reader.c(FIELDS[3])!!, reader.f<Any>(FIELDS[4] as n2.m_2.d_2)!!,
        reader.f<String>(FIELDS[5] as n2.m_2.d_2)!!, reader.e(FIELDS[6], ListItemReader)?.map { it!! })
  }
}
