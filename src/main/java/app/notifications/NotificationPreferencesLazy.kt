/*
 * Fetches UserRepository from the global Koin application on each getValue call, throwing
 * IllegalStateException if Koin has not started. instance is a shared holder.
 */
package app.notifications

import app.repository.UserRepository
import org.koin.core.context.GlobalContext

class NotificationPreferencesLazy {

    fun getValue(): Any {
        val koinApp = GlobalContext.getKoinApplicationOrNull()
        checkNotNull(koinApp) {
            "KoinApplication has not been started"
        }
        return koinApp.koin.get(UserRepository::class, null)
    }

    companion object {
        val instance = NotificationPreferencesLazy()
    }

}
