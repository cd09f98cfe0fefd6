/*
 * Facebook login request: only the token is required, while userId, postRegistrationOptions and
 * audience have defaults.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogUserInFacebookReq(
        val facebookToken: String,
        val userId: String? = null,
        val postRegistrationOptions: PostRegistrationOptions? = null,
        val audience: String = "d.auth.example"
)
