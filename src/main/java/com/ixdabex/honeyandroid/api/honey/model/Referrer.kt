/*
 * Holds a referral token and an id, both required non-null strings.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Referrer(
    val referralToken: String,
    val id: String
)
