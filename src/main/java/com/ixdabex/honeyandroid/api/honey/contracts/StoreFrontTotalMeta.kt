package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StoreFrontTotalMeta(
  @Json(name = "total")
  public val totalStr: String
) {
  /**
   * toInt throws NumberFormatException, so "12" decodes but "12.5" or "3000000000" fails.
   */
  init {
    // Fails when the total is not a number.
    totalStr.toInt()
  }
}
