/*
 * Declares an event whose eight constructor fields map to the JSON keys shown, with code preset
 * unless a value is supplied.
 */
package com.ixdabex.cyrivik.network.sdata

import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi looks up UserFeatureActivatedJsonAdapter by name for this class, so that adapter's key
 * list must stay in step.
 */
@JsonClass(generateAdapter = true)
data class UserFeatureActivated(
    override val code: String = "fmo000001",
    @Json(name = "feature_type") val featureType: String?,
    @Json(name = "feature_group") val featureGroup: String?,
    @Json(name = "feature_version") val featureVersion: String?,
    @Json(name = "feature_event_type") val featureEventType: String?,
    @Json(name = "feature_bucket_id") val featureBucketId: String?,
    @Json(name = "feature_monitor_id") val cyriVikId: String?,
    val store: NetworkSDataEvent.SdataStore?
) : NetworkSDataEvent()
