/*
 * Holds one real benefit, FREE_SHIPPING, alongside the UNKNOWN__ fallback used for unrecognized
 * values.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * Shipping benefit types
 *
 * Values: FREE_SHIPPING
 */
enum class ShippingBenefit(
  override val rawValue: String,
) : EnumValue {
  FREE_SHIPPING("FREE_SHIPPING"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
