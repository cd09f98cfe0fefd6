/*
 * Request body that updates a cart order, identified by its user and order ids.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.CartOrderUpdateInput
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCartOrderReq(
    val userId: String,
    val orderId: String,
    val order: CartOrderUpdateInput
)
