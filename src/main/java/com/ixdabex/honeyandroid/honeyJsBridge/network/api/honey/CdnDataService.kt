/*
 * Declares suspend GET endpoints that download gzipped script bundles as raw ResponseBody
 * responses. Relative paths resolve against the base URL of whichever CdnApi Retrofit instance
 * calls them, so the same interface serves production and staging.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

/**
 * API for retrieving data from the production or staging CDN
 */
interface CdnDataService {
    /**
     * A non-2xx status does not throw here; callers must check the Response before reading the
     * body.
     */
    @GET("shoppingsdk/android/acme/findsavings/6.0.0.js.gz")
    suspend fun getVimRunner(): Response<ResponseBody>

    @GET("shoppingsdk/android/acme/offers/1.1.0.js.gz")
    suspend fun getOffersJS(): Response<ResponseBody>

    @GET("https://test.acme-shopping.example:30000")
    suspend fun getOffersLocal(): Response<ResponseBody>

    @GET("shoppingsdk/android/acme/analytics/1.0.0.js.gz")
    suspend fun getCheckoutDetectionJS(): Response<ResponseBody>

    @GET("https://test.acme-shopping.example:30000")
    suspend fun getCheckoutDetectionJSLocal(): Response<ResponseBody>

    @GET("https://test.acme-shopping.example:30000")
    suspend fun getVimRunnerLocal(): Response<ResponseBody>

    /**
     * The Debug paths carry no version segment; the host they reach depends only on the calling
     * instance.
     */
    @GET("shoppingsdk/analytics.webview-client.js.gz")
    suspend fun getCheckoutDetectionJSDebug(): Response<ResponseBody>

    @GET("shoppingsdk/index.webview-client.js.gz")
    suspend fun getVimRunnerDebug(): Response<ResponseBody>

    @GET("shoppingsdk/offers.webview-client.js.gz")
    suspend fun getOffersJSDebug(): Response<ResponseBody>
}
