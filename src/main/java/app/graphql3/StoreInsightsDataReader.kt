/*
 * Builds a GetStoreInsightsById from a response, where the typename must be present or the cast
 * fails, while couponStats is read through CouponStatsMapper and may come back null.
 */
package app.graphql3

import app.graphql3.StoreInsightsQuery.CouponStats
import app.graphql3.StoreInsightsQuery.GetStoreInsightsById
import com.apollographql.apollo.api.internal.ResponseReader

object StoreInsightsDataReader : Function1<ResponseReader, GetStoreInsightsById> {

  @Override
  override fun invoke(reader: ResponseReader): GetStoreInsightsById {
    return GetStoreInsightsById(
        reader.readString(GetStoreInsightsById.fields[0]) as kotlin.String,
        reader.readObject<CouponStats>(GetStoreInsightsById.fields[1], CouponStatsMapper)
    )
  }
}
