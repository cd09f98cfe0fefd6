/*
 * Enum of CAMEL and SNAKE with an UNKNOWN__ fallback; its companion object declares no members.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Values: CAMEL, SNAKE
 */
enum class CaseStyle(
  override val rawValue: String,
) : EnumValue {
  CAMEL("CAMEL"),
  SNAKE("SNAKE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
