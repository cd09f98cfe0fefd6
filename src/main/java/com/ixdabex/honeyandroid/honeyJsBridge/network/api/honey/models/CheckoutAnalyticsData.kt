package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonClass as l_2

/**
 * data is typed Any, so its shape is not checked here.
 */
@l_2(generateAdapter = true)
data class CheckoutAnalyticsData(
    val data: Any,
    val meta: CheckoutAnalyticsMetaData,
)
