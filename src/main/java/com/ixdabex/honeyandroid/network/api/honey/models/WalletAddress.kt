/*
 * Holds one wallet address as parsed from JSON, with every field nullable; isDefault becomes false
 * only when the generated adapter finds no isDefault key.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletAddress(
    val addressId: String?,
    val firstName: String?,
    val lastName: String?,
    val streetAddress: String?,
    val extendedAddress: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val phoneNumber: String?,
    val isDefault: Boolean? = false,
    val addressType: String?
)
