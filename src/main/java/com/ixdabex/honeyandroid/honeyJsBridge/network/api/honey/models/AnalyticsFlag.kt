package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonClass as l_2

/**
 * The default is false, yet the nullable type lets a parsed null through.
 */
@l_2(generateAdapter = true)
data class AnalyticsFlag(
    val active: Boolean? = false,
)
