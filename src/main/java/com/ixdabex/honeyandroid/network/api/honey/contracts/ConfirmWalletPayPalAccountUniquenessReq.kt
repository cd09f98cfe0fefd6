/*
 * Moshi request body holding a user ID and a payer ID, both required.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmWalletPayPalAccountUniquenessReq(
    val userId: String,
    val payerId: String,
)
