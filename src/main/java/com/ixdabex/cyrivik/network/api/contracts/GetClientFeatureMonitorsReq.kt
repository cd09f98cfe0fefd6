/*
 * Request payload for client feature monitors; includeUpcomingMonitors defaults to false when it
 * is absent.
 */
package com.ixdabex.cyrivik.network.api.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetClientFeatureMonitorsReq(
	val platform: String?,
	val version: String?,
	val includeUpcomingMonitors: Boolean = false
)
