/*
 * Carries the single required user id for a gold lookup request.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGoldByUserIdReq(
    val userId: String
)
