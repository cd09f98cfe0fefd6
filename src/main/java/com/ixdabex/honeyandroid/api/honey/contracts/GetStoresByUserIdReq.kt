/*
 * Request body with one required userId string, marked for Moshi adapter generation.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStoresByUserIdReq(
    val userId: String
)
