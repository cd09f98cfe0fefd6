/*
 * Request body carrying the store id to look up gift cards by.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGiftcardsStoreByIdReq(
    val storeId: String,
)
