package app.util

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(context: Context) {
    /**
     * Resolved once, when the store is built; later reads reuse this instance.
     */
    val prefs: SharedPreferences = i1.a_2.a(context)
}
