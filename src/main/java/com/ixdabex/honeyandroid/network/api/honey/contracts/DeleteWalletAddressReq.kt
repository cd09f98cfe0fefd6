/*
 * Request body naming a user and one of their addresses to delete.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteWalletAddressReq(
    val userId: String,
    val addressId: String,
)
