/*
 * Holds a day string with required low and high integers, none defaulted.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
public data class PriceHistory(

    public val day: String,

    public val lo: Int,

    public val hi: Int
)
