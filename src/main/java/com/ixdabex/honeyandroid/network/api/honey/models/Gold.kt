/*
 * Holds four integer point counts, each 0 when its JSON key is missing.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Gold(
    val pointsAvailable: Int = 0,
    val pointsPendingDeposit: Int = 0,
    val pointsPendingWithdrawal: Int = 0,
    val pointsRedeemed: Int = 0
)
