/*
 * Fetches a store's checkout info data as a raw string, serving repeat requests from an in-memory
 * cache. Any failure, whether a thrown exception or an unsuccessful response, is returned as a
 * ResultWrapper.Error rather than thrown.
 */
package app.data

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.VimApi
import timber.log.Timber
import java.util.concurrent.TimeUnit

class CheckoutInfoRepository(private val vimApi: VimApi) {

    /**
     * Holds at most ten stores' bodies, and each entry is dropped one hour after it was written,
     * however often it is read.
     */
    private val cache: Cache<String, String> =
        CacheBuilder.newBuilder().maximumSize(10L).expireAfterWrite(1, TimeUnit.HOURS).build()

    suspend fun getCheckoutInfoVimData(storeId: String): ResultWrapper<String> {
        cache.getIfPresent(storeId)?.let { cachedCheckoutInfoVimData ->
            return ResultWrapper.Success(cachedCheckoutInfoVimData)
        }

        return try {
            val response = vimApi.vimDataService.getCheckoutInfoVim(storeId)
            val body = response.body()?.string()
            // Only a successful response that has a body is cached, so a failed lookup goes back
            // to the network on the next call.
            if (response.isSuccessful && body != null) {
                cache.put(storeId, body)
                ResultWrapper.Success(body)
            } else {
                ResultWrapper.Error(Throwable(response.errorBody()?.string() ?: "", null))
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            ResultWrapper.Error(throwable)
        }
    }
}
