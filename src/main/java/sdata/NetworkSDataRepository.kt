/*
 * Collects analytics events as JSON strings in a shared in-memory cache and posts them in batches
 * to an HTTP endpoint. A screen change goes through trackScreen, which builds a ScreenView, fills
 * it from the config provider with enrichEvent and queues its JSON with enqueueEvent.
 * sendCachedEvents copies the cache and empties it under one lock, then posts the batch on the IO
 * dispatcher and reports the result to the listener. A full cache, the batcher's periodic loop and
 * the lifecycle service's pause callback each trigger a flush.
 */
package sdata

import androidx.lifecycle.ProcessLifecycleOwner
import app.repository.ApiConfig
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixdabex.networkconfig.sdata.NetworkLifecycleService
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.ixdabex.networkconfig.sdata.events.ScreenView
import display.displayMetrics
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import net.garrobex.CacheConfig
import net.garrobex.ClientHolder
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Date
import kotlin.math.ceil

class NetworkSDataRepository(
    batcher: SDataBatcher? = null,
    lifecycleService: NetworkLifecycleService? = null,
) : SDataRepository {
    /**
     * Name of the screen shown before lastScreen; it stays null until a second distinct screen is
     * tracked.
     */
    var previousScreen: String? = null
    var lastScreen: String? = null
    /**
     * Time of the latest screen change; its millisecond value becomes screenview_id and is the
     * base for the next ScreenView duration.
     */
    var lastScreenTime: Date? = null
    /**
     * Set once by setConfigProvider; while it is null, enrichEvent leaves events unchanged and
     * sendCachedEvents sends nothing.
     */
    private var configProvider: (() -> SDataConfig)? = null
    private var listener: SDataListener? = null

    /**
     * Store of pending event JSON with the JSON string itself as the key, so identical strings are
     * kept once; every access here locks on this object.
     */
    val cache = CacheConfig()

    /**
     * Width in density-independent units, rounded up and computed on first use: 1080 px at density
     * 2.625 gives 411.43, stored as 412.
     */
    val screenWidth: Int by lazy {
        ceil(displayMetrics.widthPixels / displayMetrics.density).toInt()
    }

    val screenHeight: Int by lazy {
        ceil(displayMetrics.heightPixels / displayMetrics.density).toInt()
    }
    init {
        // flushAction is replaced on every construction, so the loop of a shared batcher flushes
        // the newest repository; the loop itself starts only when the batcher has no job yet.
        batcher?.let {
            it.flushAction = { sendCachedEvents() }
            if (it.flushJob == null) {
                // Periodically flush the cached events
                it.flushJob = GlobalScope.launch {
                    while (true) {
                        delay(it.flushIntervalMillis)
                        Timber.d("Sending sdata events")
                        it.flushAction?.invoke()
                    }
                }
            }
        }
        // Flushes the cache when the process pauses; pauseHandled keeps the observer from being
        // registered twice, and a failed registration is logged without stopping construction.
        lifecycleService?.let {
            it.onPauseAction = { sendCachedEvents() }
            try {
                if (!it.pauseHandled) {
                    ProcessLifecycleOwner.get().lifecycle.addObserver(it)
                    it.pauseHandled = true
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    override fun setListener(sdataListener: SDataListener) {
        listener = sdataListener
    }

    override fun enrichEvent(event: NetworkSDataEvent) {
        val config = configProvider?.invoke() ?: return
        val mobileInstallId = config.mobileInstallId
        val userId = config.userId
        event.is_logged_in = userId != null
        // trackScreen calls this after updating lastScreen, so referrer_url carries the current
        // screen and previous_screen the one before it.
        event.referrer_url = lastScreen ?: ""
        event.user_id = userId
        event.src = config.sdataSourceOverride ?: "mobile_app"
        event.mobile.previous_screen = previousScreen
        event.mobile.screenview_id = lastScreenTime?.time
        event.mobile.screen_width = screenWidth
        event.mobile.screen_height = screenHeight
        event.mobile.hardware_ad_id = config.advertisingId ?: ""
        event.mobile.user_selected_region = config.userSelectedRegion

        event.visitor_id = config.visitorId
        val sessionId = config.sessionId
        if (sessionId != null) event.session_id = sessionId
        // Without a logged-in user, user_id falls back to the install id; is_logged_in above still
        // reflects only userId.
        if (userId != null) event.user_id = userId else if (mobileInstallId != null) event.user_id = mobileInstallId
        config.campaignId?.let { id -> event.campaign = NetworkSDataEvent.Campaign(id) }
        config.attributionId?.let { aid ->
            event.mobile.attribution_id = aid
            event.mobile.attribution_name = "appsflyer"
        }
        config.instanceId?.let { event.mobile.instance_id = it }
        if (sessionId != null) event.session_id = sessionId
        config.version?.let { event.version = it }

        // The install id also fills device_id; SDataConfig.deviceId is not read here.
        if (mobileInstallId != null) {
            event.mobile.mobile_install_id = mobileInstallId
            event.device_id = mobileInstallId
        }
    }

    override fun trackScreen(screenName: String) {
        // Repeated reports of the same screen produce no event and leave the timing unchanged.
        if (screenName == lastScreen) {
            return
        }

        val now = Date()
        // Milliseconds spent on the previous screen, 0 for the first one: a last change at 1000
        // and now at 4500 give 3500.
        val diff = now.time - (lastScreenTime?.time ?: now.time)
        previousScreen = lastScreen
        lastScreen = screenName
        lastScreenTime = now

        val event = ScreenView(previousScreen ?: "", diff)
        // If enrichment or serialization throws, the empty string is still queued; formatList
        // drops empty entries when sending.
        var json = ""
        try {
            enrichEvent(event)
            json = SDataJsonHolder.moshi.adapter(ScreenView::class.java).toJson(event)
        } catch (t: Throwable) {
            Timber.e(t)
        }

        enqueueEvent(json)
    }

    override fun enqueueEvent(json: String) {
        val shouldSend: Boolean
        synchronized(cache) {
            try {
                cache.cache.put(json, true)
            } catch (e: Exception) {
                Timber.e(e)
            }
            // Reaching maxSize triggers an immediate flush instead of waiting for the periodic
            // loop.
            shouldSend = cache.cache.size() >= cache.maxSize
        }
        // Call outside synchronized block
        if (shouldSend) {
            sendCachedEvents()
        }
    }

    override fun setConfigProvider(config: () -> SDataConfig) {
        // Only the first provider is kept; later calls are ignored.
        if (configProvider != null) return
        configProvider = config
    }

    fun sendCachedEvents() {
        // Wrap entire snapshot + clear in synchronized to ensure we only clear keys
        // that belong to the batch being sent.
        val snapshotItems = synchronized(cache) {
            try {
                val items = cache.cache.asMap().keys.map { it as String }
                cache.cache.invalidateAll()
                items
            } catch (e: Exception) {
                Timber.e(e)
                listOf<String>()
            }
        }

        // The cache is already cleared at this point, so a missing provider or an unusable URL
        // means this batch is not sent.
        if (snapshotItems.size > 0) {
            GlobalScope.launch(Dispatchers.IO) {
                val config = configProvider?.invoke() ?: return@launch
                // Here an empty override counts as absent, falling back to mobile_app and
                // ApiConfig.sdataBaseUrl.
                val sdataSource = config.sdataSourceOverride?.takeIf { it.isNotEmpty() } ?: "mobile_app"
                val sdataApiBaseUrl = config.sdataApiBaseUrlOverride?.takeIf { it.isNotEmpty() } ?: ApiConfig.sdataBaseUrl

                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                var requestUrl = sdataApiBaseUrl.toHttpUrlOrNull()
                // Appends an evs path segment to the base URL; a base URL that does not parse
                // leaves requestUrl null, and no request is made.
                val urlBuilder = requestUrl?.newBuilder()?.also { it.addPathSegment("evs") }
                requestUrl = urlBuilder?.build()

                fun formatList(list: List<String>): String {
                    val builder = StringBuilder("[")
                    list.forEach { event ->
                        if (event.isNotEmpty()) {
                            // A comma separates consecutive non-empty entries: ["a", "", "b"]
                            // gives [a,b].
                            if (builder.length > 1) builder.append(",")
                            builder.append(event)
                        }
                    }
                    builder.append("]")
                    return builder.toString()
                }

                val eventsJson = formatList(snapshotItems)

                // Example body: {"events": [{...},{...}], "src": "mobile_app"}; a batch made only
                // of empty strings sends nothing.
                val body: String? = if (eventsJson == "[]") null else "{\"events\": $eventsJson, \"src\": \"$sdataSource\"}"

                val request = if (body != null && requestUrl != null && mediaType != null) {
                    Request.Builder().url(requestUrl).method("POST", body.toRequestBody(mediaType)).build()
                } else {
                    null
                }

                if (request == null) return@launch

                try {
                    val client = ClientHolder.client.value as OkHttpClient
                    // A non-2xx status becomes an IOException, so both success and failure reach
                    // the listener with the same snapshot items.
                    FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    }
                    listener?.onSuccess(snapshotItems)
                } catch (t: Throwable) {
                    listener?.onError(t, snapshotItems)
                    t.printStackTrace()
                }
            }
        }
    }
}
