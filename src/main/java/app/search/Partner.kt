/*
 * Partner sources as GraphQL enum values, each rawValue equal to the constant name.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

enum class Partner (
  override val rawValue: String) : EnumValue {
  AMAZON("AMAZON"),
  GOLDEN("GOLDEN"),
  HONEY("HONEY"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
