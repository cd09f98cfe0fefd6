/*
 * Request body carrying a single user id, serialized through Moshi.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGoldByUserIdReq(
    val userId: String,
)
