/*
 * Carries a query and a requestId string as one GiftcardsRequestCardResponse variant, with a
 * Moshi-generated adapter.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class GiftcardsRequestCardQueued(val query: String, val requestId: String): GiftcardsRequestCardResponse
