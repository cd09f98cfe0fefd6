/*
 * Request body naming the product whose variations are requested.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetVariationsReq(
  public val productId: String,
)
