package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonClass

/**
 * ```json
 * {
 *   "params": {
 *   	"storeId": "amazon"
 *   }
 * }
 * ```
 */
@JsonClass(generateAdapter = true)
data class EventDetectionGetAnalyticsSensorsInput(
    val params: EventDetectionGetAnalyticsSensorsInputParams
)
