/*
 * Starts the app process: onCreate starts Koin first, because the injected fields are lazy Koin
 * lookups that must not be read before it runs, then sets up Crashlytics, the Room analytics
 * database, HTTP interceptors, a repeating data task, attribution, messaging and the CyriVik
 * manager. The process lifecycle then drives onStateChanged. On ON_START it registers the network
 * callback, updates stored times, locale formats and accessibility state, and sends an app-open
 * event. On ON_STOP it unregisters the callback and queues an app-close event. Singletons such as
 * ClientHolder, FeatureFlags, AnalyticsTracker and CurrencyFormats pass the configured state to
 * the rest of the app.
 */
package com.ixdabex.honeyandroid

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.net.Uri
import android.view.accessibility.AccessibilityManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import sdata.SDataJsonHolder as SDataJson
import sdata.SDataRepository

import app.timing.CyriVikManager
import app.timing.ResumeListener

import com.appsflyer.AppsFlyerLib
import com.facebook.stetho.Stetho
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.HttpClient
import com.ixdabex.honeyandroid.room.AppDatabase
import com.ixdabex.honeyandroid.sdata.events.AppClose
import com.ixdabex.honeyandroid.sdata.events.MobileSettings
import com.ixdabex.honeyandroid.sdata.events.Setting

import app.cyrivik.CyriVikNetwork

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.repository.SDataRepository as SDataManager
import app.repository.SDataStartTask
import app.repository.SearchHistory
import app.repository.UserPreferences
import app.repository.UserRepository

import androidx.preference.PreferenceManager

import com.google.firebase.crashlytics.internal.common.CommonUtils

import java.util.Locale
import java.util.Timer
import java.util.UUID

import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.iterable.iterableapi.IterableUrlHandler

import androidx.room.Room

import app.analytics.AnalyticsTracker

import app.ui2.AppConfigFactory
import app.ui2.AppUpdateBroadcastAction
import app.ui2.KoinSetup
import app.ui2.observeLocalChange
import app.ui2.LogChangeObserver
import app.ui2.StethoDumperPluginsProvider

import app.util2.RemoteConfigManager2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lk.AppUpdateReceiver

import analytics.SdataTracker

import app.flags.FeatureFlags

import listeners.AppsFlyerListener
import listeners.ConnectivityListener

import app.debug.honeystetho.StethoModulesProvider

import app.perf.log.AnalyticsContext

import logging.Logger2

import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent

import net.garrobex.ClientHolder

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.interceptors.AuthorizationHeaderInterceptor as HoneyRequestInterceptor
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.interceptors.FailedRequestInterceptor as ResponseInterceptor

import com.chuckerteam.chucker.api.ChuckerInterceptor as ContextInterceptor

import com.iterable.iterableapi.IterableActionContext

import app.support2.CurrencyFormats

/**
 * Acts as the process lifecycle observer and the Iterable URL handler, both set up in onCreate,
 * and as the accessibility listener, which is added on ON_START.
 */
open class HoneyApplication : Application(), LifecycleEventObserver, IterableUrlHandler, LifecycleObserver,
    AccessibilityManager.AccessibilityStateChangeListener {

    /**
     * The first read is the setConfigProvider call, which comes after startKoin.
     */
    private val settingsRepository: SDataRepository by KoinJavaComponent.inject(SDataRepository::class.java)
    private val settings: UserPreferences by KoinJavaComponent.inject(UserPreferences::class.java)

    internal val searchProvider: SearchHistory by KoinJavaComponent.inject(SearchHistory::class.java)

    /**
     * fetchConfig is called once in onCreate with an empty callback and again on every ON_START
     * with an AppUpdateBroadcastAction callback.
     */
    private val defaultFlagObj: RemoteConfigManager2 by KoinJavaComponent.inject(RemoteConfigManager2::class.java)

    private val sDataManager: SDataManager by KoinJavaComponent.inject(SDataManager::class.java)

    /**
     * Created once per application instance and registered for the APPUPDATE local broadcast in
     * onCreate.
     */
    private val appUpdateReceiver = AppUpdateReceiver()

    override fun onCreate() {
        super.onCreate()
        // Tags sockets opened on the main thread, so TrafficStats counts their traffic under this
        // tag.
        TrafficStats.setThreadStatsTag(0xA);
        startKoin(KoinSetup(this))
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        if ("release" == "devRelease") {
            val initializer = Stetho.newInitializerBuilder(this)
                .enableDumpapp(StethoDumperPluginsProvider(this))
                .enableWebKitInspector(StethoModulesProvider(this))
                .build()
            Stetho.initialize(initializer)

            HttpClient.addCustomNetworkInterceptor(StethoInterceptor())
            val networkInterceptors = ClientHolder.networkInterceptors
            networkInterceptors.add(StethoInterceptor())
            networkInterceptors.add(ContextInterceptor(this))
        }

        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        FeatureFlags.prefs = preferences
        // If the key is absent, the droplist flag defaults to true.
        FeatureFlags.enabledStateAlias.value = preferences.getBoolean("isDroplistEnabled", true)

        try {
            // Checking and assigning while holding AnalyticsTracker's monitor stops two callers
            // that lock the same object from both building a database. A database that is already
            // set is left alone.
            synchronized(AnalyticsTracker) {
                if (AnalyticsTracker.database == null) {
                    // fallbackToDestructiveMigration drops and recreates the tables when no
                    // migration path exists, so stored rows are lost instead of the app crashing.
                    AnalyticsTracker.database =
                        Room.databaseBuilder(applicationContext, AppDatabase::class.java, "honey-android")
                            .fallbackToDestructiveMigration()
                            .build()
                }
            }
        } catch (e: Exception) {
            // A build failure is logged and startup goes on with AnalyticsTracker.database left
            // unset.
            Logger2.debug("Unable to create DB.  ${e.message}")
        }

        val client = ClientHolder

        client.interceptors.add(HoneyRequestInterceptor)
        client.interceptors.add(ResponseInterceptor)
        // customInterceptor holds a single value, so this assignment replaces any interceptor set
        // before it.
        client.customInterceptor = AnalyticsTracker.trackingInterceptor

        settingsRepository.setConfigProvider(AppConfigFactory)

        val timer = Timer()
        // SDataStartTask first runs 30,000 ms after scheduling, then every 30,000 ms on the
        // Timer's own thread. No reference to the Timer is kept, so it cannot be cancelled here.
        timer.schedule(SDataStartTask(sDataManager), 30_000L, 30_000L)

        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(appUpdateReceiver, IntentFilter("com.ixdabex.honeyandroid.APPUPDATE"))

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", AppsFlyerListener(applicationContext), applicationContext);
        AppsFlyerLib.getInstance().start(this);

        // trackingId is read right after start and takes the AppsFlyer UID for this install.
        settings.trackingId = AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext)

        // Iterable will only open https and savehoney links. handleIterableURL returns false,
        // which tells the SDK the URL was not handled here.
        val iterableConfig = IterableConfig.Builder()
            .setAllowedProtocols(arrayOf("https", "savehoney"))
            .setPushIntegrationName("com.ixdabex.honeyandroid")
            .setUrlHandler(this)
            .build()

        IterableApi.initialize(applicationContext, "YOUR_ITERABLE_API_KEY", iterableConfig)

        val manager = CyriVikManager.instance
        val monitorContext = applicationContext
        val isProduction = "production" == "production"
        if (!isProduction) {
            manager.loadOverrides(monitorContext)
            val interceptors = CyriVikNetwork.interceptors
            interceptors.add(StethoInterceptor())
            interceptors.add(ContextInterceptor(monitorContext))
        }
        val deviceId = settings.getMobileInstallId()
        val overrideFeatures = !isProduction
        // The started flag makes this block run only when the shared manager has not already been
        // started.
        if (!manager.started) {
            manager.started = true
            manager.clientId = "android"
            // The install id becomes the user id of both the gold and offers caches, so they key
            // on the device and not on an account.
            manager.goldCache.userId = deviceId
            manager.offersCache.userId = deviceId
            manager.clientVersion = "3.19.0"
            manager.debugMode = overrideFeatures
            manager.start()
            val resumeListener = ResumeListener(manager)
            val lifecycleService = manager.lifecycleService
            lifecycleService.onResumeCallback = resumeListener
            // The resumed flag stops the lifecycle service from being added as an observer twice.
            // It is set only after addObserver succeeds, so if the call throws it stays false.
            if (!lifecycleService.resumed) {
                try {
                    ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleService)
                    lifecycleService.resumed = true
                } catch (e: Throwable) {
                    Logger2.error(e)
                }
            }
        }

        defaultFlagObj.fetchConfig { }

        val user = UserRepository.serviceLazy.value
        // serviceLazy.value creates the user service on first access, and setup is then called
        // with false.
        user.setup(false)

        // From here the process lifecycle delivers ON_START and ON_STOP to onStateChanged.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // observeForever has no owner that can stop it, so this observer stays registered for the
        // life of the process.
        ConnectivityListener.connectionState.observeForever(LogChangeObserver(0))
        if (settings.sessionId == null) {
            settings.sessionId = UUID.randomUUID().toString()
        }
        AnalyticsContext.shouldIncludeLocationFields = false
        AnalyticsContext.shouldIncludeAllStoreFields = FeatureFlags.isAllStoresEnabled()
        // Root status is reported twice, as a Firebase user property and as a MobileSettings
        // event, each using the strings true or false.
        val jailbr = CommonUtils.isRooted(this)
        FirebaseAnalytics.getInstance(this).setUserProperty("isJailbroken", if (jailbr) "true" else "false")
        MobileSettings(listOf(Setting("isRooted", if (jailbr) "true" else "false"))).also { sdata ->
            SdataTracker.fillAndSend(sdata)
        }

        observeLocalChanges()
    }

    override fun handleIterableURL(uri: Uri, actionContext: IterableActionContext): Boolean {
        return false
    }

    private fun observeLocalChanges() {
        // observeLocalChange runs on the IO dispatcher in GlobalScope, so no component's lifecycle
        // cancels it.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                observeLocalChange()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_START) {
            // A single timestamp feeds both the three-hour check and lastSeenTime, so the two
            // agree.
            val now = System.currentTimeMillis()
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The callback is registered on every start and unregistered on every stop, so it is
            // active only while the process is started.
            connectivityManager.registerDefaultNetworkCallback(ConnectivityListener.networkCallback)
            // Three hours
            if (now - this.settings.appOpenedTime > 10_800_000L) {
                // Runs only when more than 10,800,000 ms have passed since appOpenedTime. For
                // example, opened at 1,000,000 and started at 11,900,000 gives 10,900,000, so the
                // sync time becomes now. appOpenedTime itself is not changed here.
                settings.setLastSyncTime(now)
            }
            settings.lastSeenTime = now
            var prefLocale = settings.appLocale
            // When the stored locale differs from the device locale, the formatters are set to
            // null so none built for the old locale stays cached. The new locale is then saved and
            // search history is cleared.
            if (prefLocale != Locale.getDefault()) {
                CurrencyFormats.currencyFormat = null
                CurrencyFormats.percentFormat = null
                CurrencyFormats.dateFormat = null
                CurrencyFormats.dateTimeFormat = null
                CurrencyFormats.timeFormat = null
                settings.setAppLocale(Locale.getDefault())
                searchProvider.clearHistory()

            }

            val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            accessibilityManager.addAccessibilityStateChangeListener(this)
            // Called once with the current state, because the listener only fires on later
            // changes.
            this.onAccessibilityStateChanged(accessibilityManager.isEnabled)

            SdataTracker.instance.sessionReady = true
            SdataTracker.sendAppOpen()

            defaultFlagObj.fetchConfig(AppUpdateBroadcastAction(this))

            // Masking with UI_MODE_NIGHT_MASK compares only the night bits. Any value other than
            // NIGHT_YES, including undefined, reports false.
            FirebaseAnalytics.getInstance(this).setUserProperty(
                "darkModeEnabled",
                if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) "true" else "false"
            )
        }
        if (event === Lifecycle.Event.ON_STOP) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(ConnectivityListener.networkCallback)
            this.settings.setExpiryTime(System.currentTimeMillis())
            val close = AppClose()
            // The tracker is resolved from the global Koin context when the app stops, so Koin
            // must already have been started in onCreate.
            val repository = GlobalContext.get().get<SdataTracker>().networkSDataRepository
            // If enriching or serializing throws, the error is logged and an empty string is
            // queued in place of the event JSON.
            val json = try {
                repository.enrichEvent(close)
                SDataJson.moshi.adapter(AppClose::class.java).toJson(close)
            } catch (e: Throwable) {
                Logger2.error(e)
                ""
            }
            repository.enqueueEvent(json)
        }
    }

    /**
     * Reports the state under accessibility_services as enabled or disabled. It is called by the
     * system listener and also directly on each ON_START.
     */
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        Logger2.debug("AccessibilityStateChanged: $enabled")
        MobileSettings(listOf(Setting("accessibility_services", if (enabled) "enabled" else "disabled"))).also { sdata ->
            SdataTracker.fillAndSend(sdata)
        }
    }
}
