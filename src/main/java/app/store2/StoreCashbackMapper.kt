/*
 * Reads a StoreDisplayFragment.FindSavingsStats. __typename is required and throws
 * NullPointerException when absent, while totalAvgPercentSavings24h stays a nullable Double.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object StoreCashbackMapper : (ResponseReader) -> StoreDisplayFragment.FindSavingsStats {
  override fun invoke(reader: ResponseReader): StoreDisplayFragment.FindSavingsStats {
    val FIELDS = StoreDisplayFragment.FindSavingsStats.FIELDS
    return StoreDisplayFragment.FindSavingsStats(
      __typename = reader.readString(FIELDS[0])!!,
      totalAvgPercentSavings24h = reader.readDouble(FIELDS[1])
    )
  }
}
