/*
 * Request body holding userId and storeId strings, both required, with a generated Moshi adapter.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStoreFrontRecommendationsReq(
    val userId: String,
    val storeId: String
)
