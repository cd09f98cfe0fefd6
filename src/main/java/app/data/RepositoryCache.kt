/*
 * Memoizes suspending API calls per key by caching each call's Deferred rather than its value. get
 * either awaits a stored Deferred or starts the call through safeApiCallAsync on the IO
 * dispatcher, stores it, and then awaits it.
 */
package app.data

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

internal class RepositoryCache<TKey : Any, TResult> internal constructor(
    private val honeyApi: HoneyApi,
) {
    /**
     * Holds up to 100 keys, and each expires one hour after it is put.
     */
    private val cache: Cache<TKey, Deferred<ResultWrapper<TResult>>> =
        CacheBuilder.newBuilder()
            .maximumSize(100)
            .expireAfterWrite(1, TimeUnit.HOURS)
            .build()

    // Shares one pending call per key; failed results are evicted so the next call retries.
    internal suspend fun get(key: TKey, call: suspend () -> TResult): ResultWrapper<TResult> {
        // The Deferred is put before it is awaited, so a later get for the same key awaits it
        // instead of starting another call.
        val result: ResultWrapper<TResult> = cache.getIfPresent(key)?.await() ?: this.honeyApi
            .safeApiCallAsync(Dispatchers.IO) { call() }
            .also {
                cache.put(key, it)
            }.await()
        return when (result) {
            is ResultWrapper.Error -> {
                cache.invalidate(key)
                ResultWrapper.Error(result.throwable)
            }
            is ResultWrapper.Success -> ResultWrapper.Success(
                result.value,
            )
        }
    }
}
