/*
 * Holds one PayPal wallet entry. It passes id, token and default to WalletPaymentMethod, fixes
 * type to PAYPAL, and allows email and payerId to be null.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletPayPalAccount(
    override val id: String,
    override val token: String,
    override val default: Boolean,
    val email: String?,
    val payerId: String?
) : WalletPaymentMethod(id, token, default) {
    override val type: PaymentType get() = PaymentType.PAYPAL
}
