/*
 * Wraps the checkout-detection calls to the API and CDN services in ResultWrapper. Each public
 * call runs inside load, so any thrown error is logged and returned as Error; body turns a raw
 * response into Success text or Error. Only the detection script is kept in memory.
 */
package app.data

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.CdnApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.EventDetectionGetAnalyticsSensorsInput
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.EventDetectionGetAnalyticsSensorsInputParams
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.CheckoutAnalyticsData
import logging.Logger2
import okhttp3.ResponseBody
import retrofit2.Response

/** Checkout-detection flag, script and sensors, and the events it reports. */
class CheckoutAnalyticsRepository(private val honeyApi: HoneyApi) {
    private var cachedScript: String? = null

    /**
     * Success(true) only when the call succeeds and the body's active flag is true; a missing body
     * gives Success(false).
     */
    suspend fun fetchAnalyticsEnabled(): ResultWrapper<Boolean> = load {
        val response = honeyApi.dataService.getCheckoutAnalyticsDetectionFlag()
        if (response.isSuccessful) ResultWrapper.Success(response.body()?.active == true)
        else ResultWrapper.Error(Throwable(response.errorBody()?.string() ?: "", null))
    }

    /**
     * Returns the kept script when set; otherwise fetches and stores the wrapper's result, which
     * later calls reuse once it is non-null.
     */
    suspend fun fetchVimScript(): ResultWrapper<String> = load {
        cachedScript?.let { ResultWrapper.Success(it) }
            ?: body(CdnApi.cdnDataService.getCheckoutDetectionJS()).also { cachedScript = it.result }
    }

    suspend fun fetchSensorData(storeId: String): ResultWrapper<String> = load {
        body(honeyApi.honeyDataService.getAnalyticsSensors(
            EventDetectionGetAnalyticsSensorsInput(EventDetectionGetAnalyticsSensorsInputParams(storeId))))
    }

    /**
     * Sends the event as a one-element list; an HTTP failure gives Success(false), not Error.
     */
    suspend fun saveEvent(data: CheckoutAnalyticsData): ResultWrapper<Boolean> = load {
        ResultWrapper.Success(honeyApi.sdataService.postCheckoutAnalyticsEvent(listOf(data)).isSuccessful)
    }

    /**
     * Success only for a successful response with a body; otherwise Error carrying the error body
     * text, or an empty message.
     */
    private fun body(response: Response<ResponseBody>): ResultWrapper<String> {
        val body = response.body()?.string()
        return if (response.isSuccessful && body != null) ResultWrapper.Success(body)
        else ResultWrapper.Error(Throwable(response.errorBody()?.string() ?: "", null))
    }

    /**
     * Being inline is what lets the blocks call suspending API methods; every Throwable is logged
     * and wrapped.
     */
    private inline fun <T> load(block: () -> ResultWrapper<T>): ResultWrapper<T> = try {
        block()
    } catch (t: Throwable) {
        Logger2.error(t)
        ResultWrapper.Error(t)
    }
}

/**
 * Another name for the same class, not a separate type.
 */
typealias HoneyApiBridge = CheckoutAnalyticsRepository
