package app.login

import app.repository.UserPreferences
import i6.KoinHolder
import kotlin.Lazy as LazyValue

class FacebookServiceHolder: LazyValue {

    /**
     * Resolves UserPreferences from Koin on every call, with no caching here. Throws
     * IllegalStateException before Koin starts.
     */
    override fun getValue(): Any {
        val koinApp = KoinHolder.app
        checkNotNull(koinApp) {
            "KoinApplication has not been started"
        }
        return koinApp.koin.scope.get(null, UserPreferences::class, null)
    }

}
