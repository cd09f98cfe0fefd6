/*
 * Holds the body for a Google-token registration request; Moshi generates its JSON adapter, and
 * every property except googleToken has a default.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterUserGoogleReq(
        val googleToken: String,
        val userId: String? = null,
        val referralToken: String? = null,
        val referrer: String? = null,
        val source: String? = null,
        val postRegistrationOptions: PostRegistrationOptions? = null,
        val audience:String = "d.shopper.example"
)
