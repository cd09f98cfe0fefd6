package app.search

import com.apollographql.apollo.api.EnumValue

/** Store tag a store search may be limited to. */
enum class StoreTag(override val rawValue: String) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): StoreTag = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
