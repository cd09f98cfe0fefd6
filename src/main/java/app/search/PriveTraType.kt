package app.search

import com.apollographql.apollo.api.EnumValue

enum class PriveTraType(
  override val rawValue: String
) : EnumValue {
  BEST_SELLER("best_seller"),
  CHEAPEST_PRICE_SINCE("cheapest_price_since"),
  COUPON_SUCCESS("coupon_success"),
  DROPLISTED_USER_COUNT("droplisted_user_count"),
  FIRST_PRICE_DROP("first_price_drop"),
  FREE_SHIPPING("free_shipping"),
  OFFER("offer"),
  PRICE_HISTORY_INSIGHT("price_history_insight"),
  TRUE_PRICE("true_price"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Safely create an enum value from its raw value
     */
    fun fromRawValue(rawValue: String): PriveTraType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
