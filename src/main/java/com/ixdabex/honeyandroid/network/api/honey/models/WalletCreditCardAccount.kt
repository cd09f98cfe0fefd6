/*
 * Holds one credit-card wallet entry read from JSON. It passes id, token and default to
 * WalletPaymentMethod and fixes type to CREDIT_CARD. Only the cardholder name and the three
 * expiration fields may be null.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletCreditCardAccount(
    override val id: String,
    override val token: String,
    override val default: Boolean,
    val last4: String,
    val bin: String,
    val cardType: String,
    val issuingBank: String,
    val maskedNumber: String,
    val cardholderName: String?,
    val expirationMonth: String?,
    val expirationYear: String?,
    val expirationDate: String?,
    val billingAddress: WalletAddress,
    val uniqueNumberIdentifier: String
) : WalletPaymentMethod(id, token, default) {
    override val type: PaymentType get() = PaymentType.CREDIT_CARD
}
