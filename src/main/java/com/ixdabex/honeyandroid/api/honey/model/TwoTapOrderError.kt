/*
 * Models an order error whose statusReason string is mapped to a Type when the object is
 * constructed. Type sorts the reason codes into price increases and remediable cases.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoTapOrderError(
    val description: String?,
    val dismissedAt: Long?,
    val message: String?,
    val seenAt: Long?,
    val status: String?,
    val statusMessages: Collection<String>?,
    val statusReason: String?
) {
    enum class Type(val statusReason: String) {
        OUT_OF_STOCK("oos"),
        BAD_SHIPPING_ADDRESS("bad_shipping_address"),
        BAD_SHIPPING_PHONE_NUMBER("bad_shipping_phone_number"),
        SHIPPING_RESTRICTION("shipping_restriction"),
        FRAUD("fraud_failure"),
        SITE_OUTAGE("site_outage"),
        FINAL_PRICE_INCREASE("store_final_price_increase"),
        SHIPPING_PRICE_INCREASE("store_shipping_price_increase"),
        ATTRIBUTE_MISMATCH("attribute_mismatch");

        fun isPriceDelta(): Boolean =
            this == FINAL_PRICE_INCREASE || this == SHIPPING_PRICE_INCREASE

        /**
         * FRAUD and SITE_OUTAGE are the only constants not in this list.
         */
        fun isRemediable(): Boolean =
            this in listOf(
                ATTRIBUTE_MISMATCH,
                BAD_SHIPPING_ADDRESS,
                BAD_SHIPPING_PHONE_NUMBER,
                OUT_OF_STOCK,
                FINAL_PRICE_INCREASE,
                SHIPPING_PRICE_INCREASE,
                SHIPPING_RESTRICTION
            )

        companion object {
            // Returns the first constant whose code equals the argument exactly, so null, unknown
            // codes and codes in a different letter case all yield null.
            fun fromStatusReason(statusReason: String?): Type? =
                values().firstOrNull { it.statusReason == statusReason }
        }
    }

    /**
     * Because it is declared in the class body, it is left out of equals, hashCode, toString and
     * copy; copy derives it again from statusReason, so any value assigned later is lost. For
     * example, statusReason "oos" gives OUT_OF_STOCK.
     */
    var errorType: Type? = Type.fromStatusReason(statusReason)
}
