package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Reward metric which could be cash amount or number of coupons
 *
 * Values: CASH_AMOUNT, NUM_COUPONS
 */
enum class RewardMetric(
  override val rawValue: String,
) : EnumValue {
  CASH_AMOUNT("CASH_AMOUNT"),
  NUM_COUPONS("NUM_COUPONS"),
  /**
   * Not a documented metric; serves as the catch-all entry.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
