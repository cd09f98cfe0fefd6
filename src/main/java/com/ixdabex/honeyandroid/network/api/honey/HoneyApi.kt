/*
 * Wraps suspending network calls so that failures come back as ResultWrapper values instead of
 * exceptions. It also holds Retrofit services that are built lazily for two base hosts. Each
 * nested impl class owns one service, created on first access from its base URL, an HttpClient
 * instance and a converter factory. The getters at the bottom read the current impl instances, so
 * replacing impl or dataImpl changes what later calls return.
 */
package com.ixdabex.honeyandroid.network.api.honey

import okhttp3.HttpUrl
import com.ixdabex.honeyandroid.network.api.HttpClient
import com.ixdabex.honeyandroid.network.api.honey.converters.ConverterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred

object HoneyApi {
    suspend fun <T : Any> safeApiCall(
        dispatcher: CoroutineDispatcher,
        apiCall: suspend () -> T
    ): ResultWrapper<T> {
        // Runs apiCall on dispatcher and turns any Throwable into ResultWrapper.Error, including
        // the HTTP errors that Retrofit suspend methods throw on non-2xx status.
        return withContext(dispatcher) {
            try {
                ResultWrapper.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                ResultWrapper.Error(throwable)
            }
        }
    }

    suspend fun <T : Any> safeApiCallAsync(
        dispatcher: CoroutineDispatcher,
        apiCall: suspend () -> T
    ): Deferred<ResultWrapper<T>> {
        return withContext(dispatcher) {
            // withContext waits for its child coroutines, so the Deferred returned here has
            // already completed when the caller receives it.
            async {
                try {
                    ResultWrapper.Success(apiCall.invoke())
                } catch (throwable: Throwable) {
                    ResultWrapper.Error(throwable)
                }
            }
        }
    }

    class HoneyApiImpl(
        private val baseUrl: HttpUrl = HttpUrl.a().e(null, "https://d.shop-service.example/").b()
    ) {
        /**
         * Built once per HoneyApiImpl on first read; this is the only service here that uses
         * ConverterFactory instead of Moshi.
         */
        val honeyDataService: HoneyDataService by lazy {
            val builder = Retrofit.b()
            builder.a(baseUrl)
            builder.c(HttpClient.client)
            builder.d.add(ConverterFactory())
            builder.b().a(HoneyDataService::class.java)
        }
    }

    class SApiImpl(
        private val baseUrl: HttpUrl = HttpUrl.a().e(null, "https://s.shop-service.example/").b()
    ) {
        val dataService: SdataService by lazy {
            val builder = Retrofit.b()
            builder.a(baseUrl)
            // Uses vimClient, while the other two services share client.
            builder.c(HttpClient.vimClient)
            builder.d.add(MoshiConverterFactory.a())
            builder.b().a(SdataService::class.java)
        }
    }

    class DataImpl(
        private val baseUrl: HttpUrl = HttpUrl.a().e(null, "https://d.shop-service.example/").b()
    ) {

        val dataService: DataService by lazy {
            val builder = Retrofit.b()
            builder.a(baseUrl)
            builder.c(HttpClient.client)
            builder.d.add(MoshiConverterFactory.a())
            builder.b().a(DataService::class.java)
        }
    }

    /**
     * The getters read these vars on every call, so assigning a new instance switches later
     * callers to its service.
     */
    internal var impl = HoneyApiImpl()
    internal var dataImpl = DataImpl()
    private val sImpl = SApiImpl()

    fun getHoneyDataService(): HoneyDataService = impl.honeyDataService
    fun getDataService(): DataService = dataImpl.dataService
    fun getSdataService(): SdataService = sImpl.dataService
}
