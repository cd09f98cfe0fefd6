package app.analytics

import com.ixdabex.honeyandroid.room.AppDatabase
import okhttp3.Authenticator

/** Holds the event queue's database, built once by HoneyApplication, and the API client's authenticator. */
object AnalyticsTracker {
    @Volatile
    var database: AppDatabase? = null

    /** No token-refresh authenticator is in the sources: a 401 is returned to the caller as is. */
    val trackingInterceptor: Authenticator = Authenticator.NONE
}
