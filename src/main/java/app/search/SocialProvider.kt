/*
 * Lists the social providers as GraphQL enum values: five named providers plus UNKNOWN__, each
 * sent by its raw string.
 */
package app.search

import com.apollographql.apollo.api.EnumValue

enum class SocialProvider(override val rawValue: String) : EnumValue {
  /**
   * Apple
   */
  APPLE("APPLE"),
  /**
   * Email
   */
  EMAIL("EMAIL"),
  /**
   * Facebook
   */
  FACEBOOK("FACEBOOK"),
  /**
   * Google
   */
  GOOGLE("GOOGLE"),
  /**
   * PayPal
   */
  PAYPAL("PAYPAL"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
