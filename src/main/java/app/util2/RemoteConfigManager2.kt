/*
 * Applies Firebase Remote Config settings and XML defaults on this instance's first fetch, then
 * fetches and activates values. The callback runs when the fetch completes, whether it succeeded
 * or failed. isFeatureEnabled reads the active boolean straight from the Firebase singleton.
 */
package app.util2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ixdabex.honeyandroid.R
import org.koin.core.context.GlobalContext

class RemoteConfigManager2 {

    private var defaultsApplied = false

    fun fetchConfig(callback: () -> Unit) {
        val config = FirebaseRemoteConfig.getInstance()

        if (!defaultsApplied) {
            defaultsApplied = true
            config.setConfigSettingsAsync(remoteConfigSettings {
                // Within 900 seconds of the last fetch, cached values are used instead of a
                // network request.
                minimumFetchIntervalInSeconds = 900
            })
            config.setDefaultsAsync(R.xml.default_remote_config)
        }

        config.fetchAndActivate().addOnCompleteListener {
            callback()
        }
    }

    companion object {
        private val instance: RemoteConfigManager2 by lazy { GlobalContext.get().get<RemoteConfigManager2>() }

        fun isFeatureEnabled(key: String): Boolean =
            FirebaseRemoteConfig.getInstance().getBoolean(key)
    }
}
