/*
 * Retrofit endpoints that download gzipped script files as raw ResponseBody without parsing them.
 * Each script has three variants: a release path and a debug path, both resolved against the base
 * URL of the Retrofit instance, plus a local one.
 */
package com.ixdabex.honeyandroid.network.api.honey

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET

interface CdnDataService {
  @GET("shoppingsdk/android/honey/1.0.2.js.gz")
  suspend fun getVimRunner(): Response<ResponseBody>

  @GET("shoppingsdk/index.webview-client.js.gz")
  suspend fun getVimRunnerDebug(): Response<ResponseBody>

  /**
   * An absolute URL replaces the Retrofit base URL, so these local variants always call this test
   * host and port whatever the base URL is.
   */
  @GET("https://test.shop-helper.example:30000")
  suspend fun getVimRunnerLocal(): Response<ResponseBody>

  @GET("shoppingsdk/android/honey/offers/1.0.0.js.gz")
  suspend fun getOffersJS(): Response<ResponseBody>

  @GET("shoppingsdk/offers.webview-client.js.gz")
  suspend fun getOffersJSDebug(): Response<ResponseBody>

  @GET("https://test.shop-helper.example:30000")
  suspend fun getOffersLocal(): Response<ResponseBody>

  @GET("shoppingsdk/android/honey/analytics/1.0.0.js.gz")
  suspend fun getCheckoutDetectionJS(): Response<ResponseBody>

  @GET("shoppingsdk/analytics.webview-client.js.gz")
  suspend fun getCheckoutDetectionJSDebug(): Response<ResponseBody>

  @GET("https://test.shop-helper.example:30000")
  suspend fun getCheckoutDetectionJSLocal(): Response<ResponseBody>
}
