/*
 * Loads stores by id from the Honey data service and caches successful results for an hour, up to
 * 1000 entries. loadStore serves a cached store directly and otherwise requests it on the IO
 * dispatcher, caching only on success. loadCurrentStore goes through loadStore with a fixed id, so
 * it shares that cache.
 */
package app.data

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetStoreByIdReq
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers

class StoreRepository(private val honeyApi: HoneyApi) : StoreSource {
    private val cache: Cache<String, Store> =
        CacheBuilder.newBuilder()
            .maximumSize(1000)
            .expireAfterWrite(1, TimeUnit.HOURS)
            .build()

    override suspend fun loadStore(storeId: String): ResultWrapper<Store> {
        val cacheData = cache.getIfPresent(storeId)
        // let always yields a non-null Success, so the run block executes only on a cache miss.
        return cacheData?.let {
            ResultWrapper.Success(it)
        }
            ?: run {
                val result = honeyApi.safeApiCall(Dispatchers.IO) {
                    honeyApi.honeyDataService.getStoreById(
                        GetStoreByIdReq(
                            storeId,
                            false,
                        ),
                    )
                }
                // Errors are not cached, so the next call for this id sends a new request.
                when (result) {
                    is ResultWrapper.Error -> ResultWrapper.Error(result.throwable)
                    is ResultWrapper.Success -> {
                        cache.put(storeId, result.value)
                        ResultWrapper.Success(result.value)
                    }
                }
            }
    }

    override suspend fun loadCurrentStore(): ResultWrapper<Store> = loadStore(
        storeId = "7360676928657335852",
    )
}
