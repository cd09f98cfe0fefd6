/*
 * Request data holding a single required order number.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetOrderEmailsByOrderNumberReq(
  public val orderNumber: String,
)
