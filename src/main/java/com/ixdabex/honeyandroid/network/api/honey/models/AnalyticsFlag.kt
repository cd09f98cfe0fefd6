/*
 * Holds one nullable active flag that defaults to false.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsFlag(val active: Boolean? = false)
