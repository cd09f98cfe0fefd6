/*
 * Couples an arbitrary non-null data payload with its CheckoutAnalyticsMetaData; both are
 * required.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutAnalyticsData(
    val data: Any,
    val meta: CheckoutAnalyticsMetaData,
)
