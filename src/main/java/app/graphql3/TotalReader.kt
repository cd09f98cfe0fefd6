package app.graphql3

import kotlin.jvm.internal.Lambda

object TotalReader : Lambda<RewardsQuery.TotalField>(1), (o2.d_2) -> RewardsQuery.TotalField {
  override fun invoke(reader: o2.d_2): RewardsQuery.TotalField {
    // Has the same shape as CountReader: the typename is required and field 1 is passed through
    // unchanged.
    return RewardsQuery.TotalField(
        reader.c(RewardsQuery.TotalField.fields[0])!!,
        androidx.activity.d_2.b(reader, RewardsQuery.TotalField.fields[1])
    )
  }
}
