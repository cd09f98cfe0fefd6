package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass as m

@m(generateAdapter = true)
data class AnalyticsFlag(val active: Boolean? = false)
