/*
 * One stored override, pairing a store id and a feature type with a FeatureStatus.
 */
package com.ixdabex.cyrivik.monitor

import app.timing.FeatureStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureGroupDataOverride(
	val storeId: String,
	var featureGroup: FeatureStatus,
	val featureType: String,
)
