/*
 * Response body that pairs a list of price history entries with an integer change count.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass
import com.ixdabex.honeyandroid.api.honey.model.PriceHistory

@JsonClass(generateAdapter = true)
public data class GetProductPriceHistoryRes(
  public val history: List<PriceHistory>,
  public val numChanges: Int,
)
