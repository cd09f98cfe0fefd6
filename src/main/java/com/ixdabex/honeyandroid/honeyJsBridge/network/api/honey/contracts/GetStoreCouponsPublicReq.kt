/*
 * Request body carrying a single required storeId string.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStoreCouponsPublicReq(
  val storeId: String
)
