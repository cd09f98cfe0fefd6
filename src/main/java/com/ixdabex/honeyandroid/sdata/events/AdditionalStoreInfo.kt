/*
 * Holds optional store statistics, with every field nullable and defaulting to null, in a form
 * Moshi can read and write as JSON.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalStoreInfo(
    val average_savings: Float? = null,
    val coupon_count: Int? = null,
    val coupon_success: String? = null,
    val deal_count: Int? = null,
    val offer_min: Float? = null,
    val offer_max: Float? = null,
    val sale_count: Int? = null,
)
