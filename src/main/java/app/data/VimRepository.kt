/*
 * Serves two kinds of per-store text, each kept in its own in-memory Guava cache that holds up to
 * 1000 entries and drops them an hour after they are written. get, contains and remove use the DAC
 * cache, which get fills from honeyApi. fetch fills the recipe cache from vimApi and sends one
 * store ID under another ID. Both methods cache only successful responses with a non-null body and
 * otherwise return a ResultWrapper.Error. The two caches never share entries.
 */
package app.data

import com.google.common.cache.CacheBuilder
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.VimApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

class VimRepository(
    private val honeyApi: HoneyApi,
    private val vimApi: VimApi,
    private val externalScope: CoroutineScope
) : CacheStore {
    // Non-static VIM recipe cache.
    private val recipeCache = CacheBuilder.newBuilder().maximumSize(1000).expireAfterWrite(1, TimeUnit.HOURS).build<String, String>()

    // Non-static DAC cache.
    private val dacCache = CacheBuilder.newBuilder().maximumSize(1000).expireAfterWrite(1, TimeUnit.HOURS).build<String, String>()

    // Store ID whose recipe is requested under another ID.
    private val redirectedStoreId = "350339005480269259"

    // ID used in place of redirectedStoreId for the recipe request.
    private val redirectTargetStoreId = "340239522071021351"

    override fun contains(key: String): Boolean {
        val cachedVal = dacCache.getIfPresent(key)
        // A key whose request threw holds the marker string "null" (see the catch in get), and
        // this check treats that marker as absent.
        return cachedVal != null && cachedVal != "null"
    }

    override suspend fun get(key: String): ResultWrapper<String> {
        val cachedVal = dacCache.getIfPresent(key)
        if (cachedVal != null) {
            return ResultWrapper.Success(cachedVal)
        }
        try {
            val response = honeyApi.honeyDataService.getStoreDAC(key)
            val data = response.body()?.string()
            return if (response.isSuccessful && data != null) {
                dacCache.put(key, data)
                ResultWrapper.Success(data)
            } else {
                // A failed status or a null body is not cached, so the next get for this key calls
                // the service again. The error message is the server's error body, or an empty
                // string when there is none.
                ResultWrapper.Error(Throwable(response.errorBody()?.string() ?: "", null))
            }
        } catch (t: Throwable) {
            dacCache.put(key, "null")
            Timber.e(t)
            return ResultWrapper.Error(t)
        }
    }

    override fun remove(key: String) {
        dacCache.invalidate(key)
    }

    override suspend fun fetch(key: String): ResultWrapper<String> {
        val cachedVal = recipeCache.getIfPresent(key)
        if (cachedVal != null) {
            return ResultWrapper.Success(cachedVal)
        }
        // Only redirectedStoreId is swapped for redirectTargetStoreId in the request. The result
        // is still cached under the caller's key, so a later fetch for the original ID is answered
        // from the cache.
        val keyId = if (key == redirectedStoreId) redirectTargetStoreId else key
        try {
            val response = vimApi.vimDataService.getRecipeForStoreId(keyId)
            val data = response.body()?.string()
            return if (response.isSuccessful && data != null) {
                recipeCache.put(key, data)
                ResultWrapper.Success(data)
            } else {
                ResultWrapper.Error(Throwable(response.errorBody()?.string() ?: "", null))
            }
        } catch (t: Throwable) {
            // Unlike get, a thrown call here caches nothing, so the next fetch for this key tries
            // the request again.
            Timber.e(t)
            return ResultWrapper.Error(t)
        }
    }
}
