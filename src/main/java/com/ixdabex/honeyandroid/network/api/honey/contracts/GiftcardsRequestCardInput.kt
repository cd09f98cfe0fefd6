/*
 * Holds the fields of a gift card request; Moshi generates its adapter, and roToken,
 * transactionSource and userAgent take their defaults when absent from JSON.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsRequestCardInput(
  val deviceData: String,
  val giftAmount: Int,
  val merchantName: String,
  val paymentToken: String,
  val requestId: String,
  val roToken: String? = null,
  val storeId: String,
  val transactionSource: String = "GIFT_CARD_ANDROID",
  val uniquePaymentId: String?,
  val userAgent: String = System.getProperty("http.agent") ?: ""
)
