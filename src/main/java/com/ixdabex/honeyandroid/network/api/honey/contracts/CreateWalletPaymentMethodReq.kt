/*
 * Request body for adding a wallet payment method; Moshi generates its adapter, and phoneNumber
 * and isDefault may be null.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateWalletPaymentMethodReq(
    val userId: String,
    val nonce: String,
    val phoneNumber: String?,
    val isDefault: Boolean?,
    val deviceData: String,
)
