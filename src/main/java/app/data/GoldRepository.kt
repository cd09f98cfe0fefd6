/*
 * Returns a user's available gold and caches it per user ID so that repeat lookups skip the
 * network. On a cache miss it goes through safeApiCall on the IO dispatcher, and only successful
 * results are stored.
 */
package app.data

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetGoldByUserIdReq
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Gold
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

class GoldRepository(private val honeyApi: HoneyApi) : GoldSource {

    /**
     * Holds up to 1000 users, and each entry expires one hour after it was written, not after its
     * last read.
     */
    private val cache: Cache<String, Gold> =
        CacheBuilder.newBuilder().maximumSize(1000L).expireAfterWrite(1, TimeUnit.HOURS).build()

    override suspend fun getUserGoldAvailable(userId: String): ResultWrapper<Gold> {
        cache.getIfPresent(userId)?.let { gold ->
            return ResultWrapper.Success(gold)
        }

        val wrapper = honeyApi.safeApiCall(Dispatchers.IO) {
            honeyApi.honeyDataService.getUserGold(GetGoldByUserIdReq(userId))
        }

        return when (wrapper) {
            is ResultWrapper.Error -> ResultWrapper.Error(wrapper.throwable)
            is ResultWrapper.Success -> {
                val gold = wrapper.value.points
                cache.put(userId, gold)
                ResultWrapper.Success(gold)
            }
        }
    }
}
