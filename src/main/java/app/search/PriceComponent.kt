/*
 * Names the price components that can be listed in
 * ComparisonShoppingProductsMetaInput.excludeParts. Each rawValue is the same as its constant
 * name.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

/**
 *
 * Price component type
 *
 */
enum class PriceComponent(
  override val rawValue: String
) : EnumValue {
  COUPON_DISCOUNT("COUPON_DISCOUNT"),
  PRICE_CURRENT("PRICE_CURRENT"),
  PRODUCT_OFFER_DISCOUNT("PRODUCT_OFFER_DISCOUNT"),
  SHIPPING_COST("SHIPPING_COST"),
  STORE_GOLD_DISCOUNT("STORE_GOLD_DISCOUNT"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object
}
