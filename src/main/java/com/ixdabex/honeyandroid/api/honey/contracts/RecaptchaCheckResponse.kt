package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass as m

/**
 * isThreat has no default, so a response lacking it fails to parse.
 */
@m(generateAdapter = true)
data class RecaptchaCheckResponse(
    val isThreat: Boolean
)
