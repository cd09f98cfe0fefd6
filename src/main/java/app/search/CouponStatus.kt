/*
 * ACTIVE_AND_EXPIRED is its own constant, so code that checks only for ACTIVE or only for EXPIRED
 * will not match it.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Values: ACTIVE, ACTIVE_AND_EXPIRED, EXPIRED, REMOVED
 */
enum class CouponStatus(
  override val rawValue: String,
) : EnumValue {
  ACTIVE("ACTIVE"),
  ACTIVE_AND_EXPIRED("ACTIVE_AND_EXPIRED"),
  EXPIRED("EXPIRED"),
  REMOVED("REMOVED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
