/*
 * Parameters holding the store id for the analytics-sensors request.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetectionGetAnalyticsSensorsInputParams(
    val storeId: String,
)
