/*
 * Looks up a store's cached rate table, or gives null when there is none.
 */
package app.data

import com.google.common.cache.Cache

interface StoreRateSource {
    fun getCachedRate(storeId: String): Cache<Float, Float>?
}
