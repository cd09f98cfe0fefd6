/*
 * Deal kinds as GraphQL enum values; each constant's rawValue is its exact wire string.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

enum class DealType (
  override val rawValue: String) : EnumValue {
  CATEGORY_SALE("CATEGORY_SALE"),
  OFFER("OFFER"),
  STORE_SALE("STORE_SALE"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
