/*
 * Reads cached feature monitors, or fetches them for a platform and version and wraps the outcome
 * in a Result.
 */
package miveren

import com.ixdabex.cyrivik.network.api.models.ClientFeatureMonitors

interface CyriVikRepository {
    suspend fun readCache(): ClientFeatureMonitors?
    suspend fun getFeatureMonitors(
        platform: String?,
        version: String?,
        includeUpcomingMonitors: Boolean
    ): app.network.Result<ClientFeatureMonitors>
}
