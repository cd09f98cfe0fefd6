package app.graphql3

import kotlin.jvm.internal.Lambda

object CountReader : Lambda<RewardsQuery.CountField>(1), (o2.d_2) -> RewardsQuery.CountField {
  override fun invoke(reader: o2.d_2): RewardsQuery.CountField {
    // Only the typename is checked with !!, and field 1 is passed through exactly as the helper
    // returns it.
    return RewardsQuery.CountField(
        reader.c(RewardsQuery.CountField.fields[0])!!,
        androidx.activity.d_2.b(reader, RewardsQuery.CountField.fields[1])
    )
  }
}
