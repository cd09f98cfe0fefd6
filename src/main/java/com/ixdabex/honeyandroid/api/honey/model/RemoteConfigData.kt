/*
 * Holds configuration whose four fields all default to null, so any missing key leaves its field
 * null.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConfigData (
    val appVersioning: AppVersioning? = null,
    val featureFlags: FeatureFlags? = null,
    val pnTypesToIgnore: List<String>? = null,
    val searchBarPlaceholderText: String? = null
)
