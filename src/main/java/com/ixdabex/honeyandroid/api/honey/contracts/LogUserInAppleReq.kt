/*
 * Holds the fields of an Apple sign-in request; audience has a default, and the names, userId and
 * options may be absent.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogUserInAppleReq(
        val audience: String = "d.auth.example",
        val authorizationCode: String,
        val firstName: String?,
        val lastName: String?,
        val identityToken: String,
        val userId: String?,
        val postRegistrationOptions: PostRegistrationOptions? = null
)
