/*
 * Holds the user id, the only field of this JSON request body.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWalletClientTokenReq(
    val userId: String
)
