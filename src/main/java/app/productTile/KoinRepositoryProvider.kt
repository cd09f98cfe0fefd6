package app.productTile

import com.google.android.gms.internal.measurement.m9_2
import com.ixdabex.honeyandroid.app.koin.KoinHolder
import app.repository.FollowedStoresSource
import com.ixdabex.honeyandroid.app.services.ServiceProvider

class KoinRepositoryProvider : Lazy<FollowedStoresSource>, ServiceProvider {
    /**
     * Looked up in Koin on every read and never cached, which is why isInitialized reports true.
     */
    override val value: FollowedStoresSource
        get() {
            // Throws IllegalStateException if Koin has not been started.
            val application = checkNotNull(KoinHolder.application) { "KoinApplication has not been started" }
            return application.koin.rootScope.get(null, FollowedStoresSource::class, null)
        }

    override fun isInitialized(): Boolean = true

    override fun get(): Any? {
        return m9_2.b.zza().C()
    }
}
