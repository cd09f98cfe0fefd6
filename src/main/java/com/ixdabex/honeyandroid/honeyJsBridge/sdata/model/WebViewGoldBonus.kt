package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * is_flat_fee is required. min and max may be absent or null, and then stay null.
 */
@JsonClass(generateAdapter = true)
data class WebViewGoldBonus(

    /**
     * Minimum Gold bonus.
     */
    val min: Float?,

    /**
     * Maximum Gold bonus.
     */
    val max: Float?,

    /**
     * Flag that indicates whether `min` and `max` values represent a flat fee.
     */
    @Json(name = "is_flat_fee")
    val isFlatFee: Boolean,
)
