/*
 * A request body of three required strings, in which cartTotal is carried as text rather than as a
 * number.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsGeneralEligibilityLoggedOutReq(
    val cartTotal: String,

    val storeId: String,

    val eventId: String,
)
