package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

/**
 * Request used to fetch details of a user by their ID.
 *
 * @param userId The ID of the user to fetch details for
 */
@JsonClass(generateAdapter = true)
data class GetUserByIdReq(val userId: String)
