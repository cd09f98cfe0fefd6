/*
 * Holds the required user id sent when requesting honey gold transactions.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetHoneyGoldTransactionsReq(
    val userId: String
)
