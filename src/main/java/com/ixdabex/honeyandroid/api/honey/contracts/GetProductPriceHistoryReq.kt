/*
 * Moshi request holding productId, an Int timeframe and a Long from.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductPriceHistoryReq(
    val productId: String,
    val timeframe: Int,
    val from: Long
)
