package app.analytics

import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixdabex.honeyandroid.room.AppDatabase
import okhttp3.Authenticator

/** Holds the event queue's database, built once by HoneyApplication, and the API client's authenticator. */
object AnalyticsTracker {
    @Volatile
    var database: AppDatabase? = null

    /** No token-refresh authenticator is in the sources: a 401 is returned to the caller as is. */
    val trackingInterceptor: Authenticator = Authenticator.NONE

    /** Reports the resumed fragment, by its class name, as the current screen to Firebase Analytics. */
    fun trackScreen(fragment: Fragment) = FirebaseAnalytics.getInstance(fragment.requireContext())
        .setCurrentScreen(fragment.requireActivity(), fragment.javaClass.simpleName, null)
}
