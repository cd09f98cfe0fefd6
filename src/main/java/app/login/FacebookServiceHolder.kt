/*
 * Resolves UserPreferences from the global Koin application on every getValue call, throwing
 * IllegalStateException if Koin has not started.
 */
package app.login

import app.repository.UserPreferences
import org.koin.core.context.GlobalContext

class FacebookServiceHolder {

    fun getValue(): Any {
        val koinApp = GlobalContext.getKoinApplicationOrNull()
        checkNotNull(koinApp) {
            "KoinApplication has not been started"
        }
        return koinApp.koin.get(UserPreferences::class, null)
    }

}
