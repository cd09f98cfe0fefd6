/*
 * Holds the user id and order id that Moshi serializes for a cart-order lookup; neither may be
 * null.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCartOrderByIdReq(
    val userId: String,
    val orderId: String
)
