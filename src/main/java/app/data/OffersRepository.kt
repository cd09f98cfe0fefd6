/*
 * Loads two kinds of text over HTTP and caches each successful body so repeated calls skip the
 * network. Cart data comes through vimApi per key and is kept in a bounded, expiring Guava cache,
 * while the offers script comes from CdnApi and is held in one field. Both methods follow the same
 * order: return cached text, otherwise request it, cache only a successful non-null body, and turn
 * failures or thrown exceptions into ResultWrapper.Error.
 */
package app.data

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.CdnApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.VimApi
import java.util.concurrent.TimeUnit
import logging.Logger2
import okhttp3.ResponseBody
import retrofit2.Response

class OffersRepository(private val vimApi: VimApi) {

    /**
     * Set on the first successful getOffersJS call and never cleared or expired in this class.
     */
    private var cachedOffersJs: String? = null
    /**
     * Holds at most 10 keys, and each entry expires one hour after it was written, which forces a
     * new request.
     */
    private val cache: Cache<String, String> =
        CacheBuilder.newBuilder()
            .maximumSize(10)
            .expireAfterWrite(1, TimeUnit.HOURS)
            .build()

    suspend fun getCartVimData(cacheKey: String) = try {
        val body = cache.getIfPresent(cacheKey)
        if (body != null) {
            ResultWrapper.Success(body)
        } else {
            val result: Response<ResponseBody> =
                vimApi.vimDataService.getCartVim(cacheKey)
            val body = result.body()?.string()
            // Failed or bodiless responses are not cached, so the next call with this key retries.
            if (result.isSuccessful && body != null) {
                cache.put(cacheKey, body)
                ResultWrapper.Success(body)
            } else {
                ResultWrapper.Error(
                    Throwable(
                        result.errorBody()?.string() ?: "",
                        null,
                    ),
                )
            }
        }

    } catch (t: Throwable) {
        Logger2.error(t)
        ResultWrapper.Error(t)
    }

    suspend fun getOffersJS() = try {
        val body = cachedOffersJs
        if (body != null) {
            ResultWrapper.Success(body)
        } else {
            val result: Response<ResponseBody> = CdnApi.cdnDataService.getOffersJS()
            val body = result.body()?.string()
            if (result.isSuccessful && body != null) {
                cachedOffersJs = body
                ResultWrapper.Success(body)
            } else {
                ResultWrapper.Error(
                    Throwable(
                        result.errorBody()?.string() ?: "",
                        null,
                    ),
                )
            }
        }

    } catch (t: Throwable) {
        Logger2.error(t)
        ResultWrapper.Error(t)
    }
}
