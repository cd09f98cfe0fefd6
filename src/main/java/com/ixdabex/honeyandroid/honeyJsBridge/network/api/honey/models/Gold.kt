/*
 * Holds four point counts, each defaulting to zero when its JSON key is missing.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Gold(
    val pointsAvailable: Int = 0,
    val pointsPendingDeposit: Int = 0,
    val pointsPendingWithdrawal: Int = 0,
    val pointsRedeemed: Int = 0
)
