/*
 * Request body pairing a userId with a nested query of a required limit and a nullable offset.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserByIdHoneyOrdersReq(
    val userId: String,
    val query: HoneyOrdersQuery,
) {
    @JsonClass(generateAdapter = true)
    data class HoneyOrdersQuery(
        val limit: Int,
        val offset: Int?,
    )
}
