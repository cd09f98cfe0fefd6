/*
 * Request body for editing a user's saved address: userId and addressId are required, while every
 * contact field and the default flag may be null.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateWalletAddressReq(
    val userId: String,
    val addressId: String,
    val firstName: String?,
    val lastName: String?,
    val streetAddress: String?,
    val extendedAddress: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val phoneNumber: String?,
    val isDefault: Boolean?,
)
