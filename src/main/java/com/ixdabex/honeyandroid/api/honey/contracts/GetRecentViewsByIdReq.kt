/*
 * Request body that identifies the user whose recent views are fetched.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetRecentViewsByIdReq(
  public val userId: String,
)
