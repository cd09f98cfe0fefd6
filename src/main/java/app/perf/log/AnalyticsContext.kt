package app.perf.log

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/** Process-wide switches that decide which fields the analytics events carry. */
class AnalyticsContext {
    /** Places a user in 0..99 for a monitor: a hash of the user id, the monitor's seed and the salt. */
    fun hashPopulation(userId: String, seed: String, salt: String): Int {
        val digest = java.security.MessageDigest.getInstance("SHA-256").digest("$seed:$salt:$userId".toByteArray())
        return java.nio.ByteBuffer.wrap(digest).int.mod(100)
    }

    companion object {
        @JvmField
        var INSTANCE: AnalyticsContext? = null

        @JvmStatic
        var shouldIncludeLocationFields: Boolean = true

        @JvmStatic
        var shouldIncludeAllStoreFields: Boolean = false

        @JvmStatic
        var allStoresEnabled: Boolean = false

        var forceEnabled: Boolean = false
        var findSavingsForced: Boolean = false
        var clientFrameworkVersion: String? = null
        /** The bridge framework's version, under the name that the offer-checkout event reads. */
        val clientName: String? get() = clientFrameworkVersion
        var appVersion: String = ""
        @JvmField var webViewVersion: String? = null
        /** The WebView's version, under the names that the apply-codes and cart events read. */
        val androidWebView: String? get() = webViewVersion
        val browserVersion: String? get() = webViewVersion
        var showGold: Boolean = true
        var sourcePage: String? = null
        var parentAppVersion: String? = null
        var inAppBrowserOpen: Boolean = false

        /** The Koin view model of [clazz] kept by [owner], created with [parameters]. */
        fun <T : ViewModel> provideViewModel(owner: ComponentActivity, clazz: KClass<T>, parameters: () -> ParametersHolder): T =
            ViewModelProvider(owner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <V : ViewModel> create(modelClass: Class<V>): V = GlobalContext.get().get<Any>(clazz, null, parameters) as V
            }).get(clazz.java)
    }
}
