/*
 * Declares PayPal calls: a cookie lookup relative to the base URL, and an event call that requests
 * the full URL the caller passes.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetCreditPresentmentCookieRes

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Url

interface PaypalDataService {
	@GET("credit-presentment/honey")
	suspend fun getCreditPresentmentCookie(): GetCreditPresentmentCookieRes

	@GET
	suspend fun trackEvent(@Url url: String): Response<String>
}
