/*
 * Holds one analytics observation: a free-form payload plus its metadata.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutAnalyticsData(
    val data: Any,
    val meta: CheckoutAnalyticsMetaData
)
