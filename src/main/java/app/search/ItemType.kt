/*
 * Lists item kinds as an Apollo EnumValue, each constant's rawValue matching its own name exactly.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

enum class ItemType(
  override val rawValue: String,
) : EnumValue {
  CANONICAL_ITEM("CANONICAL_ITEM"),
  CATALOG_ITEM("CATALOG_ITEM"),
  NON_CATALOG_ITEM("NON_CATALOG_ITEM"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
