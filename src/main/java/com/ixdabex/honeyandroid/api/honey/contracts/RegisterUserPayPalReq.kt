/*
 * Holds the body for a PayPal authorization-code registration request; Moshi generates its
 * adapter, and only paypalAuthCode has no default. referrer here is a Referrer object rather than
 * a String.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.Referrer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterUserPayPalReq(
        val audience:String = "d.shopper.example",
        val paypalAuthCode: String,
        val userId: String? = null,
        val referralToken: String? = null,
        val source: String? = null,
        val referrer: Referrer? = null,
        val postRegistrationOptions: PostRegistrationOptions? = null

)
