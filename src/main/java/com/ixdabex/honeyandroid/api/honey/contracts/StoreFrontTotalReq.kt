package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

/**
 * storeId has no default, so parsing fails when it is absent.
 */
@JsonClass(generateAdapter = true)
data class StoreFrontTotalReq(
    val storeId: String
)
