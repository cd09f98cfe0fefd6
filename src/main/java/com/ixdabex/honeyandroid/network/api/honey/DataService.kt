package com.ixdabex.honeyandroid.network.api.honey

import com.ixdabex.honeyandroid.network.api.honey.models.AnalyticsFlag

import retrofit2.Response as a0
import retrofit2.http.GET as f_2

interface DataService {
  /**
   * Both flags use the AnalyticsFlag model, and the service name and version are fixed in the
   * query.
   */
  @f_2("features/android_analytics_observation?serviceName=android&serviceVersion=1")
  suspend fun getCheckoutAnalyticsDetectionFlag(): a0<AnalyticsFlag>

  @f_2("features/gift_card_deals_android_enabled?serviceName=android&serviceVersion=1")
  suspend fun getGiftCardsFlag(): a0<AnalyticsFlag>
}
