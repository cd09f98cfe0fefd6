package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Content type values
 *
 * Values: CATEGORIES, COLLECTIONS, COUPONS, PERS_GOLD, PRODUCTS, STORES
 */
enum class ContentType(
  override val rawValue: String,
) : EnumValue {
  CATEGORIES("CATEGORIES"),
  COLLECTIONS("COLLECTIONS"),
  COUPONS("COUPONS"),
  PERS_GOLD("PERS_GOLD"),
  PRODUCTS("PRODUCTS"),
  STORES("STORES"),
  /**
   * Catch-all entry outside the documented content types listed above.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
