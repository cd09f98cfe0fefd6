/*
 * A request-card response variant that carries only a required error message.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsRequestCardPermanentFailure(
    val message: String,
) : GiftcardsRequestCardResponse
