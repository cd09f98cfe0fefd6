/*
 * Two feature constants plus UNKNOWN__; the rawValue strings, identical to the names, are what
 * GraphQL sends and receives.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

/**
 * PayPal-related features.
 *
 * Values: PAYPAL_ENABLED, PAYPAL_SHOPPING_ENABLED
 */
enum class PaypalFeature(
  override val rawValue: String,
) : EnumValue {
  PAYPAL_ENABLED("PAYPAL_ENABLED"),
  PAYPAL_SHOPPING_ENABLED("PAYPAL_SHOPPING_ENABLED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object
}
