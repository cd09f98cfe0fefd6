/*
 * Abstracts loading a store by ID or loading the current store, both as suspending calls returning
 * ResultWrapper.
 */
package app.data

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store

interface StoreSource {
    suspend fun loadStore(storeId: String): ResultWrapper<Store>

    suspend fun loadCurrentStore(): ResultWrapper<Store>
}
