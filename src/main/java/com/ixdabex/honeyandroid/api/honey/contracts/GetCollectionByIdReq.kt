/*
 * Pairs a required collection id with an optional user id for serialization.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCollectionByIdReq(
    val collectionId: String,
    val userId: String?
)
