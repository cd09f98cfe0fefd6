/*
 * Maps each insight kind to the lowercase string in `type`; LOWEST_PRICE's string does not match
 * its constant name.
 */
package com.ixdabex.honeyandroid.api.honey.model

enum class InsightTypes(val type: String) {
  OFFER("offer"),
  LOWEST_PRICE("cheapest_price_since"),
  FIRST_PRICE_DROP("first_price_drop"),
  FREE_SHIPPING("free_shipping"),
  BEST_SELLER("best_seller"),
  DROPLISTED_USER_COUNT("droplisted_user_count"),
  COUPON_SUCCESS("coupon_success"),
}
