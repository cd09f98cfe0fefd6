package app.graphql3

import app.search.RewardMetric
import kotlin.jvm.internal.Lambda

/**
 * Both fields are required, and a null in either throws NullPointerException, so UNKNOWN__ covers
 * only non-null unmatched values.
 */
object TypedValueReader : Lambda<RewardsQuery.EnumField>(1), (o2.d_2) -> RewardsQuery.EnumField {
  override fun invoke(reader: o2.d_2): RewardsQuery.EnumField {
    return RewardsQuery.EnumField(
        reader.c(RewardsQuery.EnumField.fields[0])!!,
        // raw values without a matching constant map to UNKNOWN__
        reader.c(RewardsQuery.EnumField.fields[1])!!.let { rawValue ->
          RewardMetric.values().firstOrNull { it.rawValue == rawValue } ?: RewardMetric.UNKNOWN__
        }
    )
  }
}
