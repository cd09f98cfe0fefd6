/*
 * Holds a gift card expiry split into day, month and year, each of which may be null.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsExpirationDate(

    val expirationDay: Int?,

    val expirationMonth: Int?,

    val expirationYear: Int?,
)
