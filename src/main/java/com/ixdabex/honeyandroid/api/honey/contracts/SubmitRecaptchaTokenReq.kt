/*
 * Request body carrying a token, with an optional user id.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitRecaptchaTokenReq(
    val userId: String?,
    val token: String
)
