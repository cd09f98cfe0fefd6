/*
 * Builds a StoreInsightsQuery.CouponStats from a response reader by reading __typename and a
 * boolean by position in fields. A null __typename throws NullPointerException, while the boolean
 * stays nullable.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

object CouponStatsMapper : Function1<ResponseReader, StoreInsightsQuery.CouponStats> {
  override fun invoke(reader: ResponseReader): StoreInsightsQuery.CouponStats {
    val __typename = reader.readString(StoreInsightsQuery.CouponStats.fields[0])
    val isEligible = reader.readBoolean(StoreInsightsQuery.CouponStats.fields[1])
    return StoreInsightsQuery.CouponStats(
      __typename = __typename!!,
      hideCouponSuccessRate = isEligible
    )
  }
}
