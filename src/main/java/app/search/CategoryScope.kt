/*
 * Single-scope enum whose only value besides the UNKNOWN__ fallback is CATEGORIES.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Values: CATEGORIES
 */
enum class CategoryScope(
  override val rawValue: String,
) : EnumValue {
  CATEGORIES("CATEGORIES"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
