/*
 * Moshi model for a user's payment methods; both account lists are optional.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletUserPaymentMethods(
    val id: String,
    val userId: String,
    val creditCards: List<WalletCreditCardAccount>?,
    val paypal: List<WalletPayPalAccount>?
)
