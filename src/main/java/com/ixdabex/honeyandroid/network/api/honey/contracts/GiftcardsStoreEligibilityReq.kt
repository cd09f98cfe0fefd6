/*
 * Request body carrying only a store id, serialized through Moshi.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsStoreEligibilityReq(
    val storeId: String,
)
