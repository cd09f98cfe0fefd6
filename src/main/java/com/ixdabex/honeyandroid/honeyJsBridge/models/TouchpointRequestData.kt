/*
 * Carries a touchpoint with its country code, language, cookie and merchant id. The session,
 * device and user ids are nullable and may be absent.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.CreditPresentmentCookie
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.Touchpoint

data class TouchpointRequestData(
    val touchpoint: Touchpoint,
    val countryCode: String,
    val language: String,
    val cookie: CreditPresentmentCookie,
    val honeyMerchantId: String,
    val sessionId: String?,
    val deviceId: String?,
    val userId: String?,
)
