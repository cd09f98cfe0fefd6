/*
 * Carries one nullable flag, active, which defaults to false when its key is absent.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsFlag(
    val active: Boolean? = false,
)
