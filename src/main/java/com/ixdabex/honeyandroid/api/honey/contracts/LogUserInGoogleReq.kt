package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

/**
 * Request to log in using Google
 * @param googleToken The token returned from Google
 */
@JsonClass(generateAdapter = true)
data class LogUserInGoogleReq(
    val googleToken: String,
    val userId: String? = null,
    val postRegistrationOptions: PostRegistrationOptions? = null,
    val audience: String = "d.auth.example"
)
