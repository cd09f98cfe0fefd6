/*
 * Stores and loads a single cached ClientFeatureMonitors value through suspending calls.
 */
package miveren

import com.ixdabex.cyrivik.network.api.models.ClientFeatureMonitors

interface CyriVikCache {
    suspend fun save(monitors: ClientFeatureMonitors?)
    suspend fun get(): ClientFeatureMonitors?
}
