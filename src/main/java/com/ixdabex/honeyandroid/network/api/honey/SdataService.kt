/*
 * Declares a suspending Retrofit POST that sends a list of checkout analytics events in one body
 * and returns the unparsed response.
 */
package com.ixdabex.honeyandroid.network.api.honey

import com.ixdabex.honeyandroid.network.api.honey.models.CheckoutAnalyticsData
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SdataService {
    // Analytics events from checkout
    @POST("eca")
    suspend fun postCheckoutAnalyticsEvent(
        @Body body: List<CheckoutAnalyticsData>,
    ): Response<ResponseBody>
}
