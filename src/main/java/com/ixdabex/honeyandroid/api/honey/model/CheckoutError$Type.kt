/*
 * Ties the card authorization failure to its "not_enough_funds" reason string.
 */
package com.ixdabex.honeyandroid.api.honey.model

enum class `CheckoutError$Type`(val reason: String) {
    CREDIT_CARD_AUTH_FAILURE("not_enough_funds");
    companion object
}
