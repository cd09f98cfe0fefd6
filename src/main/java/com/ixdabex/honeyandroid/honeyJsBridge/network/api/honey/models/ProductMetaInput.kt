/*
 * Carries one JSON flag, shouldGetDealInsights, which defaults to false when absent.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductMetaInput(
    val shouldGetDealInsights: Boolean = false,
)
