/*
 * Response wrapper holding one required CreditPresentmentCookie under the JSON key ts.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCreditPresentmentCookieRes(val ts: CreditPresentmentCookie)
