/*
 * Moshi-serializable request flag that defaults to false when absent.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductMetaInput(
    val shouldGetDealInsights: Boolean = false
)
