/*
 * Enum of the two delivery modes, BATCH and ONLINE, plus the UNKNOWN__ fallback.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Values: BATCH, ONLINE
 */
enum class DeliveryMode(
  override val rawValue: String,
) : EnumValue {
  BATCH("BATCH"),
  ONLINE("ONLINE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
