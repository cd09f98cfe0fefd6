/*
 * Keeps a nested float-to-float cache for each store ID, for up to 100 stores, and drops a store
 * after an hour without access.
 */
package app.data

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import java.util.concurrent.TimeUnit

class StoreRateCache : StoreRateSource {
    private val cache: Cache<String, Cache<Float, Float>> =
        CacheBuilder.newBuilder().maximumSize(100L).expireAfterAccess(1L, TimeUnit.HOURS).build()

    override fun getCachedRate(storeId: String): Cache<Float, Float>? {
        return cache.getIfPresent(storeId)
    }
}
