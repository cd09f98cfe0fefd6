/*
 * Contract for a string-keyed cache of string values whose suspending get and fetch return
 * ResultWrapper results.
 */
package app.data

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper

interface CacheStore {
    fun contains(key: String): Boolean

    suspend fun get(key: String): ResultWrapper<String>
    suspend fun fetch(key: String): ResultWrapper<String>
    fun remove(key: String)
}
