/*
 * Percent and points come in both fixed and range forms, while cash is only fixed;
 * CASH_FIXED_WITH_POINTS mixes two forms, and UNKNOWN__ is the fallback.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Discount type
 *
 * Values: CASH_FIXED, CASH_FIXED_WITH_POINTS, PERCENT_FIXED, PERCENT_RANGE, POINTS_FIXED,
 * POINTS_RANGE
 */
enum class DiscountType(
  override val rawValue: String,
) : EnumValue {
  CASH_FIXED("CASH_FIXED"),
  CASH_FIXED_WITH_POINTS("CASH_FIXED_WITH_POINTS"),
  PERCENT_FIXED("PERCENT_FIXED"),
  PERCENT_RANGE("PERCENT_RANGE"),
  POINTS_FIXED("POINTS_FIXED"),
  POINTS_RANGE("POINTS_RANGE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
