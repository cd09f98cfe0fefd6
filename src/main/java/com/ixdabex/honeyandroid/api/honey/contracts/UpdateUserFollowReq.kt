/*
 * Pairs a required userId string with a required UserFollowInput; neither property has a default.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.UserFollowInput
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserFollowReq(
    val userId: String,
    val info: UserFollowInput
)
