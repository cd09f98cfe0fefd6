/*
 * Facebook sign-up request body: a required token, plus optional referral, source and
 * post-registration fields defaulting to null, and a default audience.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterUserFacebookReq(
    val facebookToken: String,
    val userId: String? = null,
    val referralToken: String? = null,
    val referrer: String? = null,
    val source: String? = null,
    val postRegistrationOptions: PostRegistrationOptions? = null,
    val audience: String = "d.service.example"
)
