package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonClass

/**
 * storeId is required and may not be null when parsed.
 */
@JsonClass(generateAdapter = true)
data class EventDetectionGetAnalyticsSensorsInputParams(
    val storeId: String
)
