package app.repository

import app.network.Result

/**
 * Reads return Result, so failures are values, while storeValue returns nothing.
 */
interface PreferenceStore {

    suspend fun isEnabled(key: String): Result<Boolean>

    suspend fun hasPermission(key: String, value: String): Result<Boolean>

    suspend fun storeValue(key: String, value: String)
}
