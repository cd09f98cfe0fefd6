/*
 * Each getValue fetches UserPreferences from the global Koin application, or throws
 * IllegalStateException when Koin has not started.
 */
package app.login

import app.repository.UserPreferences
import org.koin.core.context.GlobalContext

class FacebookServiceLazy() {
    fun getValue(): Any {
        val koinApp = GlobalContext.getKoinApplicationOrNull()
        checkNotNull(koinApp) {
            "KoinApplication has not been started"
        }
        return koinApp.koin.get(UserPreferences::class, null)
    }
}
