package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

/**
 * storeId is non-null, so input without it cannot be read.
 */
@JsonClass(generateAdapter = true)
data class GetStoreCategoryCollectionsByIdReq(
    val storeId: String
)
