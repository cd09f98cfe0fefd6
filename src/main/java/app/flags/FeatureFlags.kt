/*
 * Holds process-wide feature switches: the droplist switch is observable LiveData that starts
 * enabled, and the all-stores switch reads prefs, which stays off until prefs is assigned.
 */
package app.flags

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.perf.log.AnalyticsContext
import com.ixdabex.honeyandroid.BuildConfig

object FeatureFlags {

    private val enabledState: MutableLiveData<Boolean> = MutableLiveData(true)
    val enabledStateAlias: MutableLiveData<Boolean> = enabledState

    var prefs: SharedPreferences? = null

    fun isDroplistEnabled(): Boolean = enabledState.value == true

    fun isAllStoresEnabled(): Boolean {
        // Any other build type reports false without reading prefs or touching AnalyticsContext.
        if (!BuildConfig.BUILD_TYPE.equals("devRelease")) return false

        val fsAllStoresEnabled: Boolean = prefs?.getBoolean("fsAllStores", false) ?: false

        if (AnalyticsContext.allStoresEnabled != fsAllStoresEnabled) {
            AnalyticsContext.allStoresEnabled = fsAllStoresEnabled
        }

        return fsAllStoresEnabled
    }
}
