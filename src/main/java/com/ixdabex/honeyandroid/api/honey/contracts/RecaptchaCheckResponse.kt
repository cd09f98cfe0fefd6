package com.ixdabex.honeyandroid.api.honey.contracts

import f.t.a.m

/**
 * isThreat has no default, so a response lacking it fails to parse.
 */
@m(generateAdapter = true)
data class RecaptchaCheckResponse(
    val isThreat: Boolean
)
