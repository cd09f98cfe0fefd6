/*
 * Wraps a required list of CheckoutAnalyticsData under the JSON key observations.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutAnayticsEventBody(
    val observations: List<CheckoutAnalyticsData>
)
