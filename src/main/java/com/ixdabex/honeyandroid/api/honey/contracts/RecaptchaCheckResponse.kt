/*
 * Holds the single isThreat flag from a reCAPTCHA check reply.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecaptchaCheckResponse(
    val isThreat: Boolean
)
