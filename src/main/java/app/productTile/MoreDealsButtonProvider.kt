package app.productTile

import com.google.android.gms.internal.measurement.m9_2
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.app.function.Mapper
import com.ixdabex.honeyandroid.app.koin.KoinHolder
import com.ixdabex.honeyandroid.app.services.ServiceProvider
import app.util2.RemoteConfigManager2

class MoreDealsButtonProvider : Lazy<RemoteConfigManager2>, Mapper<Boolean, Int>, ServiceProvider {

    /**
     * Returns the same label for true and false.
     */
    override fun apply(t: Boolean): Int {
        return R.string.iab_bottom_bar_button_more_deals
    }

    /**
     * Resolved from Koin on each read rather than stored.
     */
    override val value: RemoteConfigManager2
        get() {
            // Throws IllegalStateException if Koin has not been started.
            val application = checkNotNull(KoinHolder.application) { "KoinApplication has not been started" }
            return application.koin.rootScope.get(null, RemoteConfigManager2::class, null)
        }

    override fun isInitialized(): Boolean = true

    override fun get(): Any? {
        return m9_2.b.zza().l()
    }
}
