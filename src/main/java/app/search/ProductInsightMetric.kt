/*
 * Enumerates product insight metrics whose raw values equal their constant names. The companion is
 * empty, so unlike PriveTraType there is no raw-value lookup.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

enum class ProductInsightMetric(
  override val rawValue: String
) : EnumValue {
  AVERAGE_SAVINGS_PERCENTAGE("AVERAGE_SAVINGS_PERCENTAGE"),
  BNPL("BNPL"),
  BOOST_GOLD_MULTIPLIER("BOOST_GOLD_MULTIPLIER"),
  COUPON_SUCCESS_RATE("COUPON_SUCCESS_RATE"),
  SHOPPERS_24H("SHOPPERS_24H"),
  SHOPPERS_30D("SHOPPERS_30D"),
  STORE_NAME("STORE_NAME"),
  TRENDINESS("TRENDINESS"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
