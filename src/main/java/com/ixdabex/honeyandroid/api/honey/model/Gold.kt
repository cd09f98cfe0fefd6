/*
 * Holds four integer point counts, each defaulting to zero when the JSON omits it.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
public data class Gold(

    public val pointsAvailable: Int = 0,

    public val pointsPendingDeposit: Int = 0,

    public val pointsPendingWithdrawal: Int = 0,

    public val pointsRedeemed: Int = 0
)
