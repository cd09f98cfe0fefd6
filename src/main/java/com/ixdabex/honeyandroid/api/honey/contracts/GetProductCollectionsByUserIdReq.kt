/*
 * Request data for product collections, with optional user and seen ids, a default limit of 10,
 * offset 0 and empty object types.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetProductCollectionsByUserIdReq(
  public val userId: String? = null,
  public val seenCollectionIds: List<String>? = null,
  public val limit: Int = 10,
  public val offset: Int = 0,
  public val objectTypes: List<String> = listOf()
)
