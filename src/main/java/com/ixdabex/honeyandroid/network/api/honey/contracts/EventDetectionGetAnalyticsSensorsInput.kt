/*
 * Request wrapper that nests the store parameters under one key, params.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetectionGetAnalyticsSensorsInput(
    val params: EventDetectionGetAnalyticsSensorsInputParams,
)
