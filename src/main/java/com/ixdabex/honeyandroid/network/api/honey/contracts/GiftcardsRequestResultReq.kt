/*
 * Request body identifying a gift card request by id for one user.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsRequestResultReq(
    val requestId: String,
    val userId: String,
)
