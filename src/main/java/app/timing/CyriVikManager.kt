/*
 * Loads feature monitor configs from a repository and pushes them into two StoreFeatureCache
 * instances, one for gold and one for offers. start launches a coroutine that applies the cached
 * config, then runs the onStarted callback, then fetches a fresh config. onResume refetches when
 * the ExpiringValue interval has elapsed. Both caches call back into this manager when they are
 * queried before any config is loaded, and the manager then reports a ConfigMissing event carrying
 * the last fetch error. Overrides stored in shared preferences are split by feature type and
 * handed to the matching cache.
 */
package app.timing

import android.content.Context
import app.di2.KoinHolder
import com.ixdabex.cyrivik.monitor.FeatureGroupDataOverride
import com.ixdabex.cyrivik.monitor.CyriVikLifecycleService
import com.ixdabex.cyrivik.network.api.models.ClientFeatureMonitors
import com.ixdabex.cyrivik.network.sdata.ConfigMissing
import miveren.CyriVikRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import org.koin.core.component.get
import app.network.Result
import sdata.SDataJsonHolder
import sdata.SDataListener
import sdata.SDataRepository

/**
 * Coordinates feature monitor actions.
 */
class CyriVikManager(
  private val scope: CoroutineScope,

  private val cyriVikRepository: CyriVikRepository,
  private val sDataRepository: SDataRepository,
  private val refreshTimer : ExpiringValue,
  val lifecycleService: CyriVikLifecycleService,
) {
  val goldCache = StoreFeatureCache("gold")
  val offersCache = StoreFeatureCache("offers")
  var started = false
  /**
   * Starts true and is set false after every fetchConfig attempt that gets past the started check,
   * whether the fetch succeeded or failed.
   */
  val loadingState = MutableStateFlow(true)

  /**
   * Wires both caches to report access before config arrives and to send their tracking events
   * through the same repository.
   */
  init {
    goldCache.configRequester = { onAccessWithoutUpdate() }
    offersCache.configRequester = { onAccessWithoutUpdate() }
    goldCache.sDataRepository = sDataRepository
    offersCache.sDataRepository = sDataRepository
  }

  /**
   * Set on the first report and never reset here, so later calls skip reporting.
   */
  private var configMissingReported = false
  private var refreshing = false

  private var lastError: Throwable? = null

  var configListener: FeatureActivationListener? = null
  var clientId: String? = null
  var clientVersion: String? = null
  var debugMode: Boolean = false

  var eventTracker: SDataListener? = null

  /**
   * A null value leaves both caches untouched; otherwise each cache is cleared, refilled, marked
   * loaded and has its memoized results invalidated.
   */
  private fun applyMonitors(monitors: ClientFeatureMonitors?) {
    monitors?.let {
      StoreFeatureCache.applyConfig(goldCache, it.gold)
      StoreFeatureCache.applyConfig(offersCache, it.offers)
      Logger2.debug("Features updated with a new config.")
    }

  }

  /**
   * Does nothing unless started is true; a stored value that fails to parse is logged and removed,
   * leaving both caches with empty overrides.
   */
  fun loadOverrides(context: Context) {
    val mon = context.getSharedPreferences(OverrideStorage.FEATURE_MONITOR_PREFS, Context.MODE_PRIVATE)
    if (started) {
      val adapter = OverrideStorage.createOverrideAdapter()
      val json = mon.getString(OverrideStorage.OVERRIDE_KEY, "[]") ?: "[]"
      val dataSetOverrides =
        try {
          (adapter.fromJson(json) as List<FeatureGroupDataOverride>?) ?: ArrayList()
        } catch (e: Exception) {
          Logger2.error(e)
          mon.edit().putString(OverrideStorage.OVERRIDE_KEY, null).apply()
          ArrayList<FeatureGroupDataOverride>()
        }

      // Overrides whose featureType is neither "gold" nor "offers" are dropped.
      val goldOverride = dataSetOverrides.mapNotNull{ if (it.featureType == "gold") it else null  }

      goldCache.setOverrides(ArrayList(goldOverride))

      val offersOverride = dataSetOverrides.mapNotNull{ if (it.featureType == "offers") it else null  }

      offersCache.setOverrides(ArrayList(offersOverride))
      Logger2.debug("Setting overrides")
    }
  }

  private fun onAccessWithoutUpdate() {
    if (!configMissingReported) {
      Logger2.debug("Feature monitor accessed before config was set.")
      configMissingReported = true
      val event = ConfigMissing(errorMessage = lastError?.stackTraceToString())
      val json =
        try {
          sDataRepository.enrichEvent(event)
          SDataJsonHolder.moshi.adapter(ConfigMissing::class.java).toJson(event)
        } catch (e: Throwable) {
          Logger2.error(e)
          ""
        }
      sDataRepository.enqueueEvent(json)
    }
  }

  suspend fun fetchCachedConfig() {
    if (!started) return
    applyMonitors(cyriVikRepository.readCache())
  }

  suspend fun fetchConfig() {
    if (!started) return

    val result =
      cyriVikRepository.getFeatureMonitors(clientId, clientVersion, debugMode)

    if (result is Result.Failure) {
      // Kept so a later ConfigMissing event can include this stack trace.
      this.lastError = result.error
      Logger2.error(result.error)
      configListener?.onError(result.error!!)
    } else {
      this.lastError = null
      applyMonitors((result as? Result.Success)?.value)
      // Only a non-failure resets the timer, so after a failed fetch onResume still measures from
      // the last successful fetch.
      refreshTimer.cachedAtMillis = refreshTimer.clock()
    }
    loadingState.value = false
  }

  fun start(onStarted: (() -> Unit)? = null) {
    // Order matters: the cached config is applied before onStarted runs, so callers see cached
    // values before the network fetch completes.
    scope.launch {
      fetchCachedConfig()
      onStarted?.invoke()
      fetchConfig()
    }
  }

  // Refetches the config once the refresh interval has passed.
  internal fun onResume() {
    if (refreshTimer.clock() - refreshTimer.cachedAtMillis > refreshTimer.ttlMillis) {
      scope.launch {
        fetchConfig()
      }
    }
  }

  companion object {
    /**
     * Resolved from Koin on first access and reused afterwards.
     */
    val instance: CyriVikManager by lazy { KoinHolder.get() }
  }
}
