/*
 * Abstracts looking up a user's available gold by user ID.
 */
package app.data

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Gold

interface GoldSource {
    suspend fun getUserGoldAvailable(userId: String): ResultWrapper<Gold>
}
