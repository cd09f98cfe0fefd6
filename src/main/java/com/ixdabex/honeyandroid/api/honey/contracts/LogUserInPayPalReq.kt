package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

/**
 * Request to log in using PayPal
 */
@JsonClass(generateAdapter = true)
data class LogUserInPayPalReq(
    val audience: String = "d.auth.example",
    val paypalAuthCode: String,
    val postRegistrationOptions: PostRegistrationOptions? = null,
    val userId: String?
)
