/*
 * Moshi request body: collectionId, offset and size, plus meta defaulting to
 * SearchProductReqMeta().
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCollectionReq(
    val collectionId: String,
    val offset: Int,
    val size: Int,
    val meta: SearchProductReqMeta? = SearchProductReqMeta()
)
