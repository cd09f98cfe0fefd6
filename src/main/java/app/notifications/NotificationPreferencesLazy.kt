package app.notifications

import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.ca_2
import app.repository.UserRepository
import i6.KoinHolder
import kotlin.Lazy as LazyValue
import y6.ServiceProvider

class NotificationPreferencesLazy: LazyValue, ServiceProvider {

    /**
     * Resolves UserRepository from Koin on every call. Throws IllegalStateException if Koin has
     * not been started.
     */
    override fun getValue(): Any {
        val koinApp = KoinHolder.app
        checkNotNull(koinApp) {
            "KoinApplication has not been started"
        }
        return koinApp.koin.scope.get(null, UserRepository::class, null)
    }

    override fun zza(): Any = (ba_2.b.a.zza() as ca_2).d()

    companion object {
        // A single shared instance; getValue still resolves from Koin on each call.
        val instance = NotificationPreferencesLazy()
    }

}
