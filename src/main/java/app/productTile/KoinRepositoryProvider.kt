/*
 * Supplies FollowedStoresSource from the global Koin container. Each read of value looks it up
 * again, and isInitialized always reports true.
 */
package app.productTile

import org.koin.core.context.GlobalContext
import app.repository.FollowedStoresSource

class KoinRepositoryProvider : Lazy<FollowedStoresSource> {
    override val value: FollowedStoresSource
        get() {
            return GlobalContext.get().get(FollowedStoresSource::class)
        }

    override fun isInitialized(): Boolean = true
}
