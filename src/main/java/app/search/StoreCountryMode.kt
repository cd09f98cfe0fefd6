package app.search

import com.apollographql.apollo.api.EnumValue

/** How the store country filter of a store search is applied. */
enum class StoreCountryMode(override val rawValue: String) : EnumValue {
  FILTER("FILTER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): StoreCountryMode = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
