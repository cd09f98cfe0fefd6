/*
 * Posts a batch of checkout analytics records as one list body to the eca path and returns the raw
 * response for the caller to check.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.CheckoutAnalyticsData

import okhttp3.ResponseBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

interface SdataService {
	@POST("eca")
	suspend fun postCheckoutAnalyticsEvent(
		@Body body: List<CheckoutAnalyticsData>,
	): Response<ResponseBody>
}
