package ui.explore

import app.reward.ui.RewardIconSelector
import org.koin.core.context.GlobalContext

/**
 * An internal service locator that uses Koin dependency injection to retrieve a [RewardIconSelector].
 */
class ServiceLocator : Lazy<Any?> {

    /**
     * Each read repeats the Koin lookup instead of caching it, and throws IllegalStateException if
     * Koin has not started.
     */
    override val value: Any?
        get() {
            val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
            return koin.get<RewardIconSelector>()
        }

    /**
     * Reports initialized even before the first read, since nothing is cached.
     */
    override fun isInitialized(): Boolean = true

    companion object {
        @JvmField
        val instance: ServiceLocator = ServiceLocator()
    }
}
