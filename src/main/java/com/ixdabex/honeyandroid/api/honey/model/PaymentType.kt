/*
 * Kinds of payment; CREDIT_CARD is the only constant.
 */
package com.ixdabex.honeyandroid.api.honey.model

enum class PaymentType {
    CREDIT_CARD;

    companion object
}
