/*
 * Carries three non-null values read and written by its generated Moshi adapter.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoneyGoldTransactionRes(
  val transactionId: String,
  val userId: String,
  val value: Int
)
