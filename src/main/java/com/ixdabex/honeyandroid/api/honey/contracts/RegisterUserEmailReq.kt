/*
 * Email sign-up request body; referral fields and post-registration options default to null, and
 * audience defaults to a fixed string.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterUserEmailReq(
    val email: String,
    val password: String,
    val userId: String? = null,
    val referralToken: String? = null,
    val referrer: String? = null,
    val postRegistrationOptions: PostRegistrationOptions? = null,
    val audience: String = "d.service.example"
)
