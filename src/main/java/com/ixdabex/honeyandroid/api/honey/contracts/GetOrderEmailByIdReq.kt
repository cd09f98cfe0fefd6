/*
 * Request data holding a single required order email id.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetOrderEmailByIdReq(
  public val id: String,
)
