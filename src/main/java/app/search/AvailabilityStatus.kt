/*
 * Enum of availability states, each carrying its exact schema string as rawValue, with UNKNOWN__
 * covering any string not in the list.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Values: COMING_SOON, COUPON_ONLY, HEALTHY, UNAVAILABLE, UNSUPPORTED
 */
enum class AvailabilityStatus(
  override val rawValue: String,
) : EnumValue {
  COMING_SOON("COMING_SOON"),
  COUPON_ONLY("COUPON_ONLY"),
  HEALTHY("HEALTHY"),
  UNAVAILABLE("UNAVAILABLE"),
  UNSUPPORTED("UNSUPPORTED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The match is exact and case-sensitive, so "healthy" maps to UNKNOWN__, not HEALTHY.
     */
    fun fromRawValue(rawValue: String): AvailabilityStatus = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
