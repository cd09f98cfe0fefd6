/*
 * Describes an order whose cartOrders collection is required while each other value may be null,
 * for Moshi's generated adapter.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoneyOrder(
  val userId: String?,
  val honeyOrderId: String?,
  val checkoutCompletedAt: String?,
  val cartOrders: Collection<CartOrder>,
  val twoTapPurchaseId: String?,
  val twoTapPurchaseMessage: String?
)
