/*
 * Request body carrying an optional order error update, mapped by Moshi.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartOrderUpdateInput(
  val twoTapOrderError: TwoTapOrderErrorUpdateInput?
)
