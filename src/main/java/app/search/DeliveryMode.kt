package app.search

import com.apollographql.apollo.api.EnumValue as RawValueEnum

/**
 * Values: BATCH, ONLINE
 */
enum class DeliveryMode(
  override val rawValue: String,
) : RawValueEnum {
  BATCH("BATCH"),
  ONLINE("ONLINE"),
  /**
   * Extra entry beyond the documented values, acting as the catch-all.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
