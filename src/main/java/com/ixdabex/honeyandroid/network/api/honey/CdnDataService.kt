package com.ixdabex.honeyandroid.network.api.honey

import okhttp3.ResponseBody as i0

import retrofit2.Response as a0
import retrofit2.http.GET as f_2

interface CdnDataService {
  /**
   * The version is part of the path, so shipping a new script means changing this path.
   */
  @f_2("shoppingsdk/android/honey/1.0.2.js.gz")
  suspend fun getVimRunner(): a0<i0>

  @f_2("shoppingsdk/index.webview-client.js.gz")
  suspend fun getVimRunnerDebug(): a0<i0>

  /**
   * This absolute URL overrides the base URL. All three Local methods fetch this same address.
   */
  @f_2("https://test.shop-helper.example:30000")
  suspend fun getVimRunnerLocal(): a0<i0>

  @f_2("shoppingsdk/android/honey/offers/1.0.0.js.gz")
  suspend fun getOffersJS(): a0<i0>

  @f_2("shoppingsdk/offers.webview-client.js.gz")
  suspend fun getOffersJSDebug(): a0<i0>

  @f_2("https://test.shop-helper.example:30000")
  suspend fun getOffersLocal(): a0<i0>

  @f_2("shoppingsdk/android/honey/analytics/1.0.0.js.gz")
  suspend fun getCheckoutDetectionJS(): a0<i0>

  @f_2("shoppingsdk/analytics.webview-client.js.gz")
  suspend fun getCheckoutDetectionJSDebug(): a0<i0>

  @f_2("https://test.shop-helper.example:30000")
  suspend fun getCheckoutDetectionJSLocal(): a0<i0>
}
