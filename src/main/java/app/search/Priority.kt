/*
 * Priority levels as GraphQL enum values, with a lookup from the raw string.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

enum class Priority (
  override val rawValue: String) : EnumValue {
  HIGH("HIGH"),
  LOW("LOW"),
  MEDIUM("MEDIUM"),
  VERY_HIGH("VERY_HIGH"),
  VERY_LOW("VERY_LOW"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * Case-sensitive scan over all constants; unmatched input such as "high" yields UNKNOWN__
     * rather than an exception.
     */
    fun fromRawValue(rawValue: String): Priority = values().firstOrNull{ it.rawValue == rawValue} ?: UNKNOWN__
   }
}
