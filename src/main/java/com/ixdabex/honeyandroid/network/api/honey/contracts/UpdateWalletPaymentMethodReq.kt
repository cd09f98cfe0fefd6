/*
 * A request body of four required strings plus an optional isDefault and phoneNumber, serialized
 * through a generated Moshi adapter.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateWalletPaymentMethodReq(
  val token: String,
  val paymentMethodNonce: String,
  val deviceData: String,
  val userId: String,
  val isDefault: Boolean?,
  val phoneNumber: String?
)
