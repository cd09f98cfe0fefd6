/*
 * Moshi-serialized model with an optional min and max and a required flat-fee flag.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewGoldBonus(
    val min: Float?,
    val max: Float?,
    @Json(name = "is_flat_fee") val isFlatFee: Boolean
)
