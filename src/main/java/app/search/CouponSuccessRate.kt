package app.search

import com.apollographql.apollo.api.EnumValue

/** Minimum coupon success rate a store search may ask for. */
enum class CouponSuccessRate(override val rawValue: String) : EnumValue {
  HIGH_CSR("HIGH_CSR"),
  LOW_CSR("LOW_CSR"),
  MEDIUM_CSR("MEDIUM_CSR"),
  VERY_HIGH_CSR("VERY_HIGH_CSR"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): CouponSuccessRate = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
