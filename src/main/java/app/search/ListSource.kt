/*
 * Enum of list sources, each rawValue identical to its constant name, with UNKNOWN__ standing for
 * any value outside the five listed.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Values: AUTO_SAVED_FREQUENTLY_VIEWED, CHECKOUT, MANUAL, REWATCH, SYNC
 */
enum class ListSource(
  override val rawValue: String,
) : EnumValue {
  AUTO_SAVED_FREQUENTLY_VIEWED("AUTO_SAVED_FREQUENTLY_VIEWED"),
  CHECKOUT("CHECKOUT"),
  MANUAL("MANUAL"),
  REWATCH("REWATCH"),
  SYNC("SYNC"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
