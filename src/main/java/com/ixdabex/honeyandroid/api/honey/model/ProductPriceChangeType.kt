/*
 * Four constants classifying a price change by direction or size.
 */
package com.ixdabex.honeyandroid.api.honey.model

enum class ProductPriceChangeType {
    PRICE_INCREASE,
    PRICE_DECREASE,
    NO_PRICE_CHANGE,
    LITTLE_PRICE_CHANGE
}
