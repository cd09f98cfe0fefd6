/*
 * Wraps a list of analytics observations for sending as one JSON body.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutAnayticsEventBody(
    val observations: List<CheckoutAnalyticsData>
)
