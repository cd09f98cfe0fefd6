/*
 * Reads feature-group overrides stored as a JSON list in private shared preferences under the
 * cyriVikPrefs file and the overrides key. The companion builds a Moshi adapter for a list of
 * FeatureGroupDataOverride, which CyriVikManager.loadOverrides also uses with the same file and
 * key.
 */
package app.timing

import android.content.Context
import com.ixdabex.cyrivik.monitor.FeatureGroupDataOverride
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import app.sdata.json.MoshiProvider
import logging.Logger2

class OverrideStorage(context: Context) {
  companion object {
    fun createOverrideAdapter(): JsonAdapter<Any> {
      val type =
        Types.newParameterizedType(
          MutableList::class.java,
          FeatureGroupDataOverride::class.java
        )
      return MoshiProvider.moshi.adapter(type)
    }

    const val FEATURE_MONITOR_PREFS: String = "cyriVikPrefs"
    const val OVERRIDE_KEY: String = "overrides"
  }

  private val prefs = context.getSharedPreferences(FEATURE_MONITOR_PREFS, Context.MODE_PRIVATE)
  val preferences get() = prefs

  fun loadOverrides(): MutableList<FeatureGroupDataOverride> {
    val adapter = createOverrideAdapter()
    // A missing key falls back to an empty JSON array, so a fresh install yields an empty list.
    val json = prefs.getString(OVERRIDE_KEY, "[]") ?: "[]"
    // Stored overrides that fail to parse are cleared.
    return try {
      (adapter.fromJson(json) as MutableList<FeatureGroupDataOverride>?) ?: mutableListOf()
    } catch (e: Exception) {
      Logger2.error(e)
      // Removing the bad value lets the next load start from the empty default instead of failing
      // again.
      prefs.edit().putString(OVERRIDE_KEY, null).apply()
      mutableListOf()
    }
  }
}
