/*
 * Looks up a payment type by exact constant name, null if none.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

enum class PaymentType {
    CREDIT_CARD, PAYPAL;

    companion object {
        fun from(type: String?) = PaymentType.values().find { it.name == type }
    }

}
