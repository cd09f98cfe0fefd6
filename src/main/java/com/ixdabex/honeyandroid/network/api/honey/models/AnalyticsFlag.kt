package com.ixdabex.honeyandroid.network.api.honey.models

import f.t.a.m

@m(generateAdapter = true)
data class AnalyticsFlag(val active: Boolean? = false)
