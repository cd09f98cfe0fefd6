/*
 * Lists the canonical modes as GraphQL enum values, each sent by its raw string.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

enum class CanonicalMode(override val rawValue: String) : EnumValue {
  /**
   * Use canonical item ids
   */
  CANONICAL("CANONICAL"),
  DEFAULT("DEFAULT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun getDefault(): CanonicalMode {
      // Finds DEFAULT by its raw value, else falls back to UNKNOWN__.
      return CanonicalMode.values().firstOrNull{ it.rawValue == "DEFAULT" } ?: UNKNOWN__
    }
  }
}
