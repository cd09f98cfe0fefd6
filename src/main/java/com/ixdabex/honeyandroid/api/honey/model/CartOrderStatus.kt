/*
 * Maps cart order states to API status strings that differ from some constant names: CONFIRMED
 * reads "placed" and REFUNDED reads "returned".
 */
package com.ixdabex.honeyandroid.api.honey.model

enum class CartOrderStatus(val status: String) {
    PROCESSING(status = "processing"),
    CONFIRMED(status = "placed"),
    SHIPPED(status = "shipped"),
    DELIVERED(status = "delivered"),
    REFUNDED(status = "returned"),
    CANCELED(status = "canceled"),
    ERROR(status = "error"),
    PARTIALLY_DELIVERED(status = "partially_delivered"),
    PARTIALLY_REFUNDED(status = "partially_refunded");

    companion object {
        /**
         * Uses an exact, case-sensitive match over all constants, so a null or unknown value such
         * as "Placed" yields null.
         */
        fun findByStatus(value: String?): CartOrderStatus? = values().find {
            it.status == value
        }
    }
}
