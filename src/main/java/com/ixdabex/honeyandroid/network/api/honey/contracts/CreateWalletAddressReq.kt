/*
 * Request body for creating a wallet address; the names, phone number and isDefault may be null,
 * and isDefault is false when not passed.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateWalletAddressReq(
    val userId: String,
    val firstName: String?,
    val lastName: String?,
    val streetAddress: String,
    val extendedAddress: String,
    val city: String,
    val state: String,
    val postalCode: String,
    val phoneNumber: String?,
    val isDefault: Boolean? = false,
)
