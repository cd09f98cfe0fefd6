/*
 * Wraps the wallet payment methods returned for a user; the field may be null or absent.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.ixdabex.honeyandroid.network.api.honey.models.WalletUserPaymentMethods
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserPaymentMethodsRes(
  val walletPaymentMethods: WalletUserPaymentMethods?
)
