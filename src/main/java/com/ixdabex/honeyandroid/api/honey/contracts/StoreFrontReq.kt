/*
 * Holds a nullable query string and nullable StoreFrontMetaInput meta, both required constructor
 * arguments without defaults.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.StoreFrontMetaInput
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StoreFrontReq(
  public val query: String?,
  public val meta: StoreFrontMetaInput?,
)
