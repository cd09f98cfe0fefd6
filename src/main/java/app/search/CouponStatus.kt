package app.search

import com.apollographql.apollo.api.EnumValue as RawValueEnum

/**
 * Values: ACTIVE, ACTIVE_AND_EXPIRED, EXPIRED, REMOVED
 */
enum class CouponStatus(
  override val rawValue: String,
) : RawValueEnum {
  ACTIVE("ACTIVE"),
  ACTIVE_AND_EXPIRED("ACTIVE_AND_EXPIRED"),
  EXPIRED("EXPIRED"),
  REMOVED("REMOVED"),
  /**
   * Not a documented coupon status; acts as the catch-all.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
