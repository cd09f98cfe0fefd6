/*
 * Moshi JSON model wrapping one required, non-null insight_type string.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDataDorbeTo(
    val insight_type: String,
)
