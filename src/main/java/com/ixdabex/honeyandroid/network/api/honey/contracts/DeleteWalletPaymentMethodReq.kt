/*
 * Request body naming a user and the payment-method token to delete.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteWalletPaymentMethodReq(
    val userId: String,
    val token: String,
)
