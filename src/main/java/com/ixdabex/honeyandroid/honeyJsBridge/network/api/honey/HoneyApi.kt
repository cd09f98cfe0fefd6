/*
 * Builds three Retrofit services lazily, each inside a holder whose base URL is fixed when the
 * holder is created. Two helpers run a suspend call on a given dispatcher and wrap its outcome in
 * a ResultWrapper. The getters read through the holders on every access.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey

import app.repository.ApiConfig
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.HttpClient
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.converters.ConverterFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

class HoneyApi {
    /**
     * Assigning a new holder makes later honeyDataService reads use that holder's service and base
     * URL.
     */
    internal var impl = HoneyApiImpl()
    internal var dataImpl: DataImpl = DataImpl()
    private var sImpl: SApiImpl = SApiImpl()

    val honeyDataService: HoneyDataService get() = impl.honeyDataService

    val dataService: DataService get() = dataImpl.dataService

    val sdataService: SdataService get() = sImpl.dataService

    /**
     * Safe API call utility to wrap the result in a [ResultWrapper]
     */
    suspend fun <T> safeApiCall(
        dispatcher: CoroutineDispatcher,
        apiCall: suspend () -> T,
    ): ResultWrapper<T> {
        return withContext(dispatcher) {
            try {
                ResultWrapper.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                ResultWrapper.Error(throwable)
            }
        }
    }

    /**
     * Safe API call utility to wrap the result in a [ResultWrapper] Asynchronously
     */
    suspend fun <T> safeApiCallAsync(
        dispatcher: CoroutineDispatcher,
        apiCall: suspend () -> T,
    ): Deferred<ResultWrapper<T>> {
        return withContext(dispatcher) {
            // withContext waits for its child coroutines, so the returned Deferred has already
            // completed by the time this function returns.
            async {
                try {
                    ResultWrapper.Success(apiCall())
                } catch (throwable: Throwable) {
                    ResultWrapper.Error(throwable)
                }
            }
        }
    }

    /**
     * The default base URL is read from ApiConfig when the holder is constructed; toHttpUrl throws
     * IllegalArgumentException on a malformed URL.
     */
    internal class HoneyApiImpl(
        private val baseUrl: HttpUrl = ApiConfig.apiBaseUrl.toHttpUrl(),
    ) {
        val honeyDataService: HoneyDataService by lazy {
            Retrofit.Builder().apply {
                baseUrl(baseUrl)

                client(HttpClient.client)

                addConverterFactory(ConverterFactory())
            }.build()
                .create<HoneyDataService>()
        }
    }

    /**
     * Same base URL and client as HoneyApiImpl, but with the plain Moshi converter instead of
     * ConverterFactory.
     */
    internal class DataImpl(
        private val baseUrl: HttpUrl = ApiConfig.apiBaseUrl.toHttpUrl(),
    ) {
        val dataService: DataService by lazy {
            Retrofit.Builder().apply {
                baseUrl(baseUrl)

                client(HttpClient.client)

                addConverterFactory(MoshiConverterFactory.create())
            }.build()
                .create<DataService>()
        }
    }

    /**
     * Uses the sdata base URL and vimClient rather than HttpClient.client.
     */
    internal class SApiImpl(
        private val baseUrl: HttpUrl = ApiConfig.sdataBaseUrl.toHttpUrl(),
    ) {
        val dataService: SdataService by lazy {
            Retrofit.Builder().apply {
                baseUrl(baseUrl)

                client(HttpClient.vimClient)

                addConverterFactory(MoshiConverterFactory.create())
            }.build()
                .create<SdataService>()
        }
    }
}
