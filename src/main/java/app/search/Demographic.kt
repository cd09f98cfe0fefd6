/*
 * Audience groups as GraphQL enum values, each constant's rawValue identical to its name,
 * including UNKNOWN__.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

enum class Demographic (
  override val rawValue: String) : EnumValue {
  BOYS("BOYS"),
  GIRLS("GIRLS"),
  INFANTS("INFANTS"),
  KIDS("KIDS"),
  MEN("MEN"),
  NONE("NONE"),
  UNISEX("UNISEX"),
  WOMEN("WOMEN"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
