/*
 * Sort orders, each paired with a string. The two price orders use a field name with an :asc or
 * :desc suffix.
 */
package com.ixdabex.honeyandroid.api.honey.model

enum class SortType(val type: String) {

    HOT_DEALS("best_deal"),

    POPULARITY("popularity"),
    PRICE_HIGH_LOW("price_current:desc"),
    PRICE_LOW_HIGH("price_current:asc"),
    RELEVANCE("relevance"),
    COUPON_SUCCESS_RATE("COUPON_SUCCESS_RATE"),
    SHOPPERS_24H("SHOPPERS_24H"), ;

    companion object
}
