/*
 * A request body with userId plus cart, store and event data; transactionSource defaults to
 * "GIFT_CARD_ANDROID" when a caller omits it.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsGeneralEligibilityReq(

    val userId: String,

    val cartTotal: String,

    val storeId: String,

    val eventId: String,

    val transactionSource: String = "GIFT_CARD_ANDROID",
)
