/*
 * Request body pairing a user id with gift card request input, serialized through Moshi.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsRequestCardReq(
    val userId: String,
    val requestCardInput: GiftcardsRequestCardInput,
)
