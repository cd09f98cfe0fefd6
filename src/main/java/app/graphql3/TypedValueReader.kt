/*
 * Builds a RewardsQuery.EnumField from a required type name and a required raw string that is
 * turned into a RewardMetric.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.search.RewardMetric
import kotlin.jvm.internal.Lambda

object TypedValueReader : Lambda<RewardsQuery.EnumField>(1), (ResponseReader) -> RewardsQuery.EnumField {
  override fun invoke(reader: ResponseReader): RewardsQuery.EnumField {
    // Both reads throw when null. Matching is an exact, case-sensitive scan of
    // RewardMetric.values(), so "points" matches only a constant whose rawValue is exactly
    // "points".
    return RewardsQuery.EnumField(
        reader.readString(RewardsQuery.EnumField.fields[0])!!,
        // raw values without a matching constant map to UNKNOWN__
        reader.readString(RewardsQuery.EnumField.fields[1])!!.let { rawValue ->
          RewardMetric.values().firstOrNull { it.rawValue == rawValue } ?: RewardMetric.UNKNOWN__
        }
    )
  }
}
