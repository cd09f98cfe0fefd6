/*
 * Retrofit calls to two feature endpoints relative to the base URL, each decoded into
 * AnalyticsFlag, including the gift card flag.
 */
package com.ixdabex.honeyandroid.network.api.honey

import com.ixdabex.honeyandroid.network.api.honey.models.AnalyticsFlag

import retrofit2.Response
import retrofit2.http.GET

interface DataService {
  @GET("features/android_analytics_observation?serviceName=android&serviceVersion=1")
  suspend fun getCheckoutAnalyticsDetectionFlag(): Response<AnalyticsFlag>

  @GET("features/gift_card_deals_android_enabled?serviceName=android&serviceVersion=1")
  suspend fun getGiftCardsFlag(): Response<AnalyticsFlag>
}
