package app.notifications

import com.google.android.gms.internal.measurement.qa_2
import app.reward.ui.RewardIconSelector
import i6.KoinHolder
import kotlin.Lazy as LazyValue
import y6.ServiceProvider

class LegalStringLazy: LazyValue, ServiceProvider {

    /**
     * Resolves RewardIconSelector from Koin on every call. Throws IllegalStateException if Koin
     * has not been started.
     */
    override fun getValue(): Any {
        val koinApp = KoinHolder.app
        checkNotNull(koinApp) {
            "KoinApplication has not been started"
        }
        return koinApp.koin.scope.get(null, RewardIconSelector::class, null)
    }

    override fun zza(): Any = qa_2.b.zza().zza()

    companion object {
        // A single shared instance; getValue still resolves from Koin on each call.
        val instance = LegalStringLazy()
    }

}
