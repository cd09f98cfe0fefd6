/*
 * Wraps the default SharedPreferences for the context, fetched once at construction.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class PreferenceStore(context: Context) {
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
