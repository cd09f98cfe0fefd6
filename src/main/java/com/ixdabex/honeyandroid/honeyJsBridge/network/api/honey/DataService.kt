/*
 * Declares one suspend GET that fetches a feature flag with fixed query parameters and decodes it
 * into AnalyticsFlag.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.AnalyticsFlag
import retrofit2.Response
import retrofit2.http.GET

interface DataService {
    @GET("features/android_analytics_observation?serviceName=android&serviceVersion=1")
    suspend fun getCheckoutAnalyticsDetectionFlag(): Response<AnalyticsFlag>
}
