/*
 * Decides, per user and store, which feature group a user falls into, and sends tracking events
 * for it. Overrides take precedence. Otherwise a store's config that is within its time window is
 * hashed with the user id and seed to decide population membership and then the group.
 * Out-of-population results are memoized in a size-bounded cache, and applyConfig clears both the
 * configs and that memo under the instance lock. The public checks return early when no user id is
 * set or the cache is disabled, and they request config through configRequester until a config is
 * loaded.
 */
package app.timing

import app.perf.log.AnalyticsContext
import com.google.common.cache.CacheBuilder
import com.ixdabex.cyrivik.monitor.FeatureGroupDataOverride
import com.ixdabex.cyrivik.network.api.models.CyriVikConfig
import com.ixdabex.cyrivik.network.api.models.CyriVikModel
import com.ixdabex.cyrivik.network.sdata.UserFeatureActivated
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import logging.Logger2
import sdata.SDataJsonHolder
import sdata.SDataRepository
import java.util.concurrent.ConcurrentHashMap

class StoreFeatureCache(
  private val storeName: String,
) {
  var sDataRepository: SDataRepository? = null
  var userId: String? = null
  var disabled: Boolean = false

  val configCache = ConcurrentHashMap<String, CyriVikModel>()
  val overridesFeatureGroupCache = ConcurrentHashMap<String, FeatureGroupData>()
  /**
   * Capped at 1000 entries; Guava evicts entries once that size is exceeded.
   */
  private val resultCache = CacheBuilder.newBuilder().maximumSize(1000).build<String, FeatureGroupData>()
  private val populationHasher = AnalyticsContext()

  var configLoaded = false
  var listener: FeatureActivationListener? = null

  var configRequester: (() -> Unit)? = null

  // At most 55 store ids, overrides first, for which the feature is not enabled.
  fun getAvailableStoreIds(): List<String> {
    // Example: overrides {a} and configs {a, b, c} give a, b, c after distinct, and only those
    // whose isFeatureEnabled is false are kept; with no userId or with disabled set, the list is
    // empty.
    val cacheKeys = configCache.keys().toList()
    val overrideKeys = overridesFeatureGroupCache.keys().toList()
    val allStores = (overrideKeys + cacheKeys).distinct()
    val notOnCyriVik = allStores.filter { !isFeatureEnabled(it) }
    return notOnCyriVik.take(55)
  }

  private fun evaluateFeature(
    userId: String,
    storeId: String,
  ): FeatureGroupData {
    overridesFeatureGroupCache[storeId]?.let {
      return it
    }

    val config =
      configCache[storeId]?.takeIf {
        // Wall-clock time; a config outside [startTime, endTime) is treated as absent.
        val now = System.currentTimeMillis()
        it.startTime <= now && now < it.endTime
      }

    if (config == null) {
      return FeatureGroupData(FeatureStatus.NOT_IN_POPULATION, null, null)
    }

    val seed = config.seed

    val populationMin = populationHasher.hashPopulation(userId, seed, "monitorPopulation")
    // Example: a hash of 30 against an allocation of 20 excludes the user, while a hash of 10
    // includes them.
    if (populationMin >= config.populationAllocation) {
      Logger2.debug("User not in population for store: $storeId")
      return FeatureGroupData(FeatureStatus.NOT_IN_POPULATION, null, null)
    }
    Logger2.debug("User in population for store: $storeId")

    // A second hash with a different salt splits included users: values below 50 get AA_DISABLED
    // if config.isAA is set and DISABLED otherwise, and the rest get ENABLED.
    val featureGroupMin = populationHasher.hashPopulation(userId, seed, "featureGroup")
    val status = when {
      featureGroupMin < 50 -> if (config.isAA) FeatureStatus.AA_DISABLED else FeatureStatus.DISABLED
      else -> FeatureStatus.ENABLED
    }
    return FeatureGroupData(status, config.monitorVersion, config.cyriVikId)
  }

  /**
   * Locks the instance, the same monitor applyConfig takes, so a lookup never sees a half-applied
   * config.
   */
  @Synchronized
  fun getFeatureStatus(
    userId: String,
    storeId: String,
  ): FeatureGroupData {
    overridesFeatureGroupCache[storeId]?.let {
      return it
    }
    val cacheKey = this.storeName + storeId + userId
    resultCache.getIfPresent(cacheKey)?.let {
      return it
    }
    // In-population results are recomputed on each call, and out-of-population results for a
    // config that has not started are not stored, so the user is evaluated again once the config
    // starts.
    val result = evaluateFeature(userId, storeId)
    // Only out-of-population results are cached, and not before a config's start time.
    if (result.featureGroup == FeatureStatus.NOT_IN_POPULATION &&
      configCache[storeId].let { it == null || it.startTime <= System.currentTimeMillis() }
    ) {
      resultCache.put(cacheKey, result)
    }

    return result
  }

  fun isFeatureEnabled(storeId: String): Boolean {
    val userId = userId ?: return true
    if (disabled) return true
    // Triggers the manager's one-time ConfigMissing report; evaluation still proceeds with
    // whatever is cached.
    if (!configLoaded) configRequester?.invoke()
    val featureStatus = getFeatureStatus(userId, storeId)
    // NOT_IN_POPULATION and AA_DISABLED both count as enabled here.
    val isFeatureEnabled = featureStatus.featureGroup != FeatureStatus.DISABLED
    Logger2.debug("isFeatureEnabled for $storeName given $userId and $storeId: $isFeatureEnabled")
    return isFeatureEnabled
  }

  fun trackFeatureEvent(
    storeId: String,
    featureEventType: String,
  ) {
    val userId = userId ?: return
    if (disabled) return
    if (!configLoaded) configRequester?.invoke()
    val featureStatus = getFeatureStatus(userId, storeId)
    // Users outside the population produce no event, but ENABLED and both disabled statuses are
    // tracked.
    if (featureStatus.featureGroup == FeatureStatus.NOT_IN_POPULATION) {
      Logger2.debug(
        "Not in population for $storeName given user: $userId, store: $storeId, and eventType: $featureEventType. Will not track."
      )
      return
    }
    // AA_DISABLED is reported as "disabled" too.
    val group = if (featureStatus.featureGroup == FeatureStatus.ENABLED) "enabled" else "disabled"
    val event =
      UserFeatureActivated(
        featureType = storeName,
        featureGroup = group,
        featureVersion = featureStatus.version ?: "",
        featureEventType = featureEventType,
        featureBucketId = userId,
        cyriVikId = featureStatus.cyriVikId,
        store = NetworkSDataEvent.SdataStore(storeId),
      )
    Logger2.debug(
      "Tracking event sent for feature $storeName given user: $userId, store: $storeId, and eventType: $featureEventType."
    )
    listener?.onFeatureActivated(event)
    sDataRepository?.let { repository ->
      val json =
        try {
          repository.enrichEvent(event)
          SDataJsonHolder.moshi.adapter(UserFeatureActivated::class.java).toJson(event)
        } catch (e: Throwable) {
          Logger2.error(e)
          // A serialization failure skips enqueueing; the listener has already been notified by
          // this point.
          return@let
        }
      repository.enqueueEvent(json)
    }
  }

  @Synchronized
  fun setOverrides(overrides: ArrayList<FeatureGroupDataOverride>) {
    // Replaces rather than merges the previous overrides; a later entry for the same storeId wins,
    // and version and cyriVikId are fixed to "0".
    overridesFeatureGroupCache.clear()
    for (override in overrides) {
      overridesFeatureGroupCache[override.storeId] =
        FeatureGroupData(override.featureGroup, "0", "0")
    }
  }

  companion object {
    fun applyConfig(
      cache: StoreFeatureCache,
      config: CyriVikConfig?,
    ) {
      synchronized(cache) {
        cache.configCache.clear()
        // Invalidated so that memoized NOT_IN_POPULATION results from the old config are not
        // reused.
        cache.resultCache.invalidateAll()
        config?.stores?.forEach { model ->
          cache.configCache[model.storeId] = model
        }
        // Set even when config is null, so configRequester stops being invoked after any
        // applyConfig call.
        cache.configLoaded = true
      }
    }
  }
}
