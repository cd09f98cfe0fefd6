package ui.explore

import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.ca_2
import brirerel.KoinHolder
import measurement.ServiceProvider
import measurement.ServiceRegistry
import app.reward.ui.RewardIconSelector

/**
 * An internal service locator that uses Koin dependency injection to retrieve a [RewardIconSelector].
 */
class ServiceLocator : Lazy<Any?>, ServiceProvider {

    /**
     * Each read repeats the Koin lookup instead of caching it, and throws IllegalStateException if
     * Koin has not started.
     */
    override val value: Any?
        get() {
            val application = KoinHolder.application
                ?: error("KoinApplication has not been started")
            return application.koin.rootScope.get(null, RewardIconSelector::class, null)
        }

    /**
     * Reports initialized even before the first read, since nothing is cached.
     */
    override fun isInitialized(): Boolean = true

    /**
     * Supplies a value from the measurement library.
     */
    override fun provide(): Any? {
        val entries = ServiceRegistry.entries
        return (ba_2.b.a.zza() as ca_2).b()
    }

    companion object {
        @JvmField
        val instance: ServiceLocator = ServiceLocator()
    }
}
