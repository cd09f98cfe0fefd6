/*
 * A request-card response variant that carries a required integer retryAfter.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsRequestCardProcessing(
    val retryAfter: Int,
) : GiftcardsRequestCardResponse
