/*
 * MainActivity hosts a bottom-navigation screen with five tab containers, each holding its own
 * NavHostFragment, and switches tabs by showing one container and hiding the others. onCreate
 * restores the saved tab, starts device and security-provider checks, schedules a one-off
 * analytics upload worker, wires the tab listeners, and then selects the restored tab or the
 * explore tab. Push notification opens, from the launch intent or from the Iterable payload read
 * in onNewIntent, are tracked first and then reopened as a VIEW intent on their deep link in a
 * fresh task. currentNavHostFragment is set by selectTab and read by onBackPressed and
 * findNavHostFragment. The companion builds deep-link maps from Koin feature flags when the class
 * loads, and onCreate attaches them to the explore graph.
 */
package com.ixdabex.honeyandroid

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import callbacks.TaskCompleteListener

import com.ixdabex.honeyandroid.api.honey.model.PushNotificationInfo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SendSDataEventWorker
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import com.ixdabex.honeyandroid.sdata.events.PNDroplistItem
import com.ixdabex.honeyandroid.sdata.events.PNStore
import com.ixdabex.honeyandroid.sdata.events.PnOpened
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionsFragment
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import com.ixdabex.honeyandroid.ui.store.storeResolver.StoreResolverFragment
import com.ixdabex.honeyandroid.ui.web.WebFragment
import com.iterable.iterableapi.IterableApi

import app.databinding.MainNavigationBinding as MainActivityBinding

import deeplink.DeepLinkUris

import events.AppEventBus

import app.flags.FeatureFlags

import java.util.concurrent.TimeUnit

import lib.android.paypal.com.magnessdk.MagnesSDK
import lib.android.paypal.com.magnessdk.MagnesSettings

import app.livedata.LiveDataUtils

import app.util2.LogLevel
import app.util2.CrashLogger as RemoteLogger

import com.ixdabex.honeyandroid.BaseActivity
import mainscreen.BaseFragment
import app.ui2.AppBarActivity
import app.ui2.BaseActionBarFragment
import app.ui2.TabSelectRunnable
import app.ui2.FragmentViewGetter
import mainscreen.ErrorDialogCancelListener
import androidx.lifecycle.lifecycleScope
import app.ui2.UpdatesBadgeSetup
import mainscreen.MainViewModel
import mainscreen.PointsPillClickListener
import mainscreen.PointsStateObserver
import mainscreen.TabReselectionCallback
import mainscreen.TabSelectionCallback

import analytics.SdataTracker as SDataTracker
import analytics.AnalyticsHolder as SDataWorkScheduler

import unnamed.EventObserver

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.security.ProviderInstaller
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import timber.log.Timber
import kotlin.math.roundToInt

@Suppress("DEPRECATION")
class MainActivity : AppBarActivity(),
    ProviderInstaller.ProviderInstallListener,
    KoinComponent {

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView. Any use before that, such as in
     * onVisibilityChanged, throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: MainActivityBinding

    /**
     * Resolved through Koin on first access. Mode NONE skips locking, so this must not be touched
     * for the first time from two threads at once.
     */
    internal val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    /**
     * Built in onCreate from getTabIds. selectTab passes it to setupActionBarWithNavController, so
     * onCreate assigns it before its selectTab call.
     */
    internal lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * The nullable controllers let selectTab skip action bar setup for their tabs. The lateinit
     * explore and profile controllers are assigned in onCreate.
     */
    internal var droplistNavController: NavHostController? = null
    internal var storesNavController: NavHostController? = null
    internal lateinit var exploreNavController: NavHostController
    internal lateinit var profileNavController: NavHostController
    internal var updatesNavController: NavHostController? = null

    /**
     * Menu item id of the current tab, exposed to Java as a plain field. It is null until the
     * first selectTab, saved in onSaveInstanceState and restored in onCreate.
     */
    @JvmField
    var selectedTab: Int? = null

    /**
     * Set only by selectTab when both the tab's container and its NavHostFragment are found. Back
     * handling and findNavHostFragment read it.
     */
    private var currentNavHostFragment: NavHostFragment? = null

    /**
     * Launchers are registered while the activity is being constructed, because
     * registerForActivityResult must be called before the activity is STARTED. Results go to
     * callback objects that hold this activity.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TabSelectionCallback(this))

    private val loginInstructionsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TabReselectionCallback(this))

    /**
     * The mapping is inverted: true hides the bottom navigation and false shows it.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            binding.navigation.setVisibility(View.GONE)
        } else {
            binding.navigation.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Carries the source and instructions as LoginActivity extras. loginAction picks the launcher,
     * and therefore the callback that receives the result; any value other than the two listed
     * starts nothing.
     */
    fun launchLogin(
        loginAction: Int,
        loginSource: String,
        loginInstructionsOverride: String
    ) {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("login_source", loginSource)
        intent.putExtra("login_instructions", loginInstructionsOverride)
        when (loginAction) {
            2001 -> loginLauncher.launch(intent)
            2004 -> loginInstructionsLauncher.launch(intent)
        }
    }

    /**
     * Returns quietly on a null intent, missing extras or an empty extraDataJson. Otherwise it
     * always records a PnOpened event, then opens the deep link if one is present.
     */
    private fun handlePushNotificationIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        val extras = intent.extras ?: return

        val extraDataJson = extras.getString("extraDataJson", "")
        if (extraDataJson.isEmpty()) {
            return
        }

        // A null result still lets tracking go ahead, with an empty template and null prices,
        // store and product.
        val pnInfo: PushNotificationInfo? = parsePushNotificationInfo(extraDataJson)

        val pushNotificationType = pnInfo?.notifType ?: ""
        val deeplink = extras.getString("deeplink")
        val notificationBody = extras.getString("body") ?: ""
        // Prices become whole cents, rounded (19.99 gives 1999). A missing price stays null.
        val desiredPrice = pnInfo?.price?.times(100)?.roundToInt()
        val previousPrice = pnInfo?.originalPrice?.times(100)?.roundToInt()
        val event = SdataEvent.SdataPushNotification(
            action = "opened",
            copy = notificationBody,
            template = pnInfo?.notifType ?: ""
        )

        // Tracking comes before the deep link check, so an open is recorded even when there is no
        // link to follow.
        SDataTracker.fillAndSend(
            PnOpened(
                price = desiredPrice,
                originalPrice = previousPrice,
                pushNotification = event,
                dropListProduct = PNDroplistItem(pnInfo?.droplistProduct),
                store = PNStore(pnInfo?.store)
            )
        )

        if (deeplink.isNullOrEmpty()) {
            return
        }

        val deepLinkUri = deeplink.toUri()

        val pushNotificationIntent =
            Intent(Intent.ACTION_VIEW, deepLinkUri)

        // Droplist price change links open only for a logged-in session. A false or not-yet-set
        // login value ends here, after tracking, and nothing is launched.
        if (pushNotificationType == "droplistPriceChange") {
            if (viewModel.session.isLoggedIn().value != true) {
                return
            }

            pushNotificationIntent.putExtra("pushNotificationDeeplink", true)
        }

        // NEW_TASK together with CLEAR_TASK finishes the activities already in the task, this one
        // included, before the link is handled.
        pushNotificationIntent
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        startActivity(pushNotificationIntent)
    }

    /**
     * Works out the target tab's container, controller and NavHostFragment, makes that fragment
     * primary, notifies its children, and then shows only its container.
     */
    fun selectTab(itemId: Int) {
        // Only set the checked menu item when no tab has been selected yet
        if (selectedTab == null) {
            binding.navigation.menu.findItem(itemId).isChecked = true
        }
        selectedTab = itemId

        // Each known tab id maps to one triple. An unknown id is logged and gives three nulls, so
        // the block below does nothing.
        val (curView, navController, newTabFragment) = when (itemId) {
            R.id.explore_tab ->
                Triple<FrameLayout?, NavController?, NavHostFragment?>(
                    binding.searchContainer,
                    exploreNavController,
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_explore) as? NavHostFragment
                )

            R.id.updates_tab ->
                Triple<FrameLayout?, NavController?, NavHostFragment?>(
                    binding.contentContainer,
                    updatesNavController,
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_updates) as? NavHostFragment
                )

            R.id.stores_tab ->
                Triple<FrameLayout?, NavController?, NavHostFragment?>(
                    binding.accountContainer,
                    storesNavController,
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_stores) as? NavHostFragment
                )

            R.id.droplist_tab ->
                Triple<FrameLayout?, NavController?, NavHostFragment?>(
                    binding.homeContainer,
                    droplistNavController,
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_droplist) as? NavHostFragment
                )

            R.id.profile_tab ->
                Triple<FrameLayout?, NavController?, NavHostFragment?>(
                    binding.cartContainer,
                    profileNavController,
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_profile) as? NavHostFragment
                )

            else -> {
                Timber.e("Invalid tab itemId supplied: $itemId")
                Triple<FrameLayout?, NavController?, NavHostFragment?>(null, null, null)
            }
        }

        // Without both a container and a host fragment, nothing changes: the previous tab stays
        // visible and current.
        if (curView != null && newTabFragment != null) {
            currentNavHostFragment = newTabFragment

            // This return comes after currentNavHostFragment has already moved to the new tab, but
            // before the action bar, the primary fragment or container visibility are touched.
            if (!newTabFragment.isAdded) {
                return
            }

            if (navController != null) {
                setupActionBarWithNavController(navController, appBarConfiguration)
            }

            // parentFragmentManager throws IllegalStateException when the fragment is not
            // associated with a manager, so that case becomes null and the block below is skipped.
            val parentManager: FragmentManager? = try {
                newTabFragment.parentFragmentManager
            } catch (e: IllegalStateException) {
                Timber.w("Tab not attached to fragment manager")
                null
            }
            if (parentManager != null) {
                var childManager: FragmentManager? = null
                try {
                    childManager = newTabFragment.childFragmentManager
                } catch (e: IllegalStateException) {
                    Timber.w("Tab not attached to fragment manager")
                }
                if (childManager != null) {
                    // commitNow applies the primary navigation fragment synchronously, so the
                    // child callbacks below run with it already in place. The primary navigation
                    // fragment is the one the Navigation library sends system back presses to.
                    parentManager.beginTransaction()
                        .setPrimaryNavigationFragment(newTabFragment)
                        .commitNow()

                    // Notify the child fragments of the newly shown tab
                    childManager.fragments
                        .asSequence()
                        .filter(FragmentViewGetter)
                        .forEach { fr ->
                            (fr as? BaseActionBarFragment)?.applyActionBarConfig()
                            // BaseFragment children get three calls in a fixed order: tab
                            // selection first, then a toolbar refresh, then a content refresh.
                            if (fr is BaseFragment) {
                                fr.onTabSelected()
                                fr.refreshToolbar()
                                fr.refreshContent()
                            }
                        }
                }
            }

            // The five tab containers. Only the one equal to curView stays VISIBLE; each of the
            // others becomes GONE.
            val fragmentTabMap = sequenceOf(
                binding.searchContainer,
                binding.contentContainer,
                binding.accountContainer,
                binding.homeContainer,
                binding.cartContainer
            )

            fragmentTabMap.forEach {
                it.visibility = if (curView == it) View.VISIBLE else View.GONE
            }

            // Rebuilds the options menu for the newly shown tab.
            invalidateOptionsMenu()
        }
    }

    /**
     * Uses the global Koin instance. It throws if Koin has not been started, rather than returning
     * null.
     */
    override fun getKoin(): Koin =
        GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")

    /**
     * For the four listed codes, the Play Services error dialog is shown only while the activity
     * is RESUMED; otherwise nothing happens. Any other code records a failure event and increments
     * the stored failure count.
     */
    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        if (errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                GoogleApiAvailability.getInstance().showErrorDialogFragment(this, errorCode, 1, ErrorDialogCancelListener(this))
            }
        } else {
            SDataTracker.fillAndSend(AppMobileInteraction("security_provider_update_failed"))
            viewModel.appSettings.incrementSecurityUpdateFailures()
        }
    }

    /**
     * A successful install is tracked and the stored failure count goes back to zero.
     */
    override fun onProviderInstalled() {
        SDataTracker.fillAndSend(AppMobileInteraction("security_provider_updated"))
        viewModel.appSettings.resetSecurityUpdateFailures()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // When on the start destination of any bottom-nav controller, we want back button press to
        // minimize/background the app entirely.
        val controller = currentNavHostFragment?.navController
        // True only when a controller with a graph exists and its current destination id equals
        // the graph's start destination. A missing destination counts as 0.
        val shouldBackgroundAppOnBackPressed = controller?.graph?.let {
            (controller.currentDestination?.id ?: 0) == it.startDestinationId
        } ?: false

        if (shouldBackgroundAppOnBackPressed) {
            // moveTaskToBack(false) moves the task only when this activity is the root of its task
            // and returns false otherwise. That false case, like a caught NPE, falls back to the
            // default back handling.
            val backgrounded: Boolean = try {
                this.moveTaskToBack(false)
            } catch (e: NullPointerException) {
                Timber.w("NPE using moveTaskToBack $e")
                false
            }
            if (!backgrounded) {
                super.onBackPressed()
            }
            return
        }

        val destId = controller?.currentDestination?.id ?: 0

        // On the web destination, back first steps through the WebView's own history. Default
        // handling runs when that history is empty or the visible fragment is not a WebFragment.
        if (destId == R.id.web_fragment) {
            when (val fragment = findVisibleFragment() as? WebFragment) {
                null -> {
                    super.onBackPressed()
                }
                else -> {
                    val pageHasBackstack = fragment.binding.webView.canGoBack()
                    if (pageHasBackstack) {
                        fragment.binding.webView.goBack()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity)

        // Restores the tab only for a positive saved id. A missing key reads as 0 and is ignored,
        // so selectedTab stays null.
        if (savedInstanceState != null) {
            val tabId = savedInstanceState.getInt("selectedTab", 0)
            if (tabId > 0) {
                selectedTab = tabId
            }
        }

        // The observer is bound to this activity's lifecycle and stops receiving events once it is
        // destroyed.
        AppEventBus.events.observe(this, EventObserver(1, this))

        if (viewModel.appSettings.shouldVerifyApp()) {
            // Runs the Play Services request and reports its result to TaskCompleteListener
            SafetyNet.getClient(this).isVerifyAppsEnabled().addOnCompleteListener(TaskCompleteListener(7, this))
        }

        // Magnes is set up first, then collectAndSubmit returns the client metadata id that is
        // stored in app settings.
        MagnesSDK.getInstance().setUp(MagnesSettings.Builder(this).build())
        val clientMetadataId = MagnesSDK.getInstance().collectAndSubmit(this).paypalClientMetaDataId
        viewModel.appSettings.setMagnesCmid(clientMetadataId)

        // Runs before the nav controllers are assigned; it only tracks and may start a new
        // activity. A recreated activity keeps its launching intent, so it is handled only once.
        if (savedInstanceState == null) {
            handlePushNotificationIntent(intent)
        }

        // These hard casts throw if the layout lacks any of these NavHostFragments, which aborts
        // onCreate.
        val exploreNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_explore) as NavHostFragment

        // The deep links are added to the explore graph itself, before its controller is kept, so
        // the explore tab can match them.
        exploreNavHostFragment
            .navController
            .graph
            .also { exploreGraph ->
                addDeepLinks(exploreGraph, fragmentDeepLinks)
            }

        exploreNavController =
            exploreNavHostFragment
                .navController as NavHostController

        profileNavController =
            ((supportFragmentManager.findFragmentById(R.id.nav_host_fragment_profile)) as NavHostFragment)
                .navController as NavHostController

        storesNavController =
            ((supportFragmentManager.findFragmentById(R.id.nav_host_fragment_stores)) as NavHostFragment)
                .navController as NavHostController

        // A process-wide flag limits scheduling to one attempt per process. It is set first inside
        // the try, so it stays true even when scheduling then fails.
        if (!SDataWorkScheduler.sdataEnabled) {
            try {
                SDataWorkScheduler.sdataEnabled = true

                val builder = OneTimeWorkRequest.Builder(SendSDataEventWorker::class.java)
                    .setConstraints(SDataWorkScheduler.client)
                val unit = TimeUnit.HOURS
                // One hour initial delay, 3,600,000 ms; the builder rejects delays that would
                // overflow when added to the current time.
                builder.setInitialDelay(1L, unit)
                // Linear backoff adds one hour per retry. REPLACE cancels any pending work with
                // the same unique name and queues this request in its place.
                builder
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 1L, unit)
                    .build()
                    .also { workRequest ->
                        WorkManager.getInstance(this)
                            .beginUniqueWork(
                                "SendSDataEventWorker",
                                ExistingWorkPolicy.REPLACE,
                                listOf(workRequest)
                            )
                            .enqueue()
                    }
            } catch (e: Throwable) {
                // The message goes to the remote logger only when it is non-null. Timber always
                // gets the full throwable.
                e.message?.let {
                    RemoteLogger.log(it, LogLevel.INFO)
                }

                Timber.e(e)
            }
        }

        // These ids become top-level destinations, so no Up arrow is shown for them. Updates is
        // included only when enabled, and droplist is always passed as enabled here.
        appBarConfiguration = AppBarConfiguration(
            getTabIds(viewModel.isUpdatesEnabled(), true)
        )

        binding.navigation
            .setOnItemSelectedListener(TabSelectionCallback(this))

        binding.navigation
            .setOnItemReselectedListener(TabReselectionCallback(this))

        supportActionBar?.customView
            ?.findViewById<LinearLayout>(R.id.appbar_points_pill)
            ?.setOnClickListener(PointsPillClickListener(0, this))

        // launchWhenStarted runs the block once the lifecycle reaches STARTED and suspends it
        // whenever the lifecycle drops below that.
        lifecycleScope.launchWhenStarted { UpdatesBadgeSetup(this@MainActivity).run() }

        // The observer receives the feature flag state together with the login state, and is
        // called again when either one changes.
        LiveDataUtils.combine(FeatureFlags.enabledStateAlias, viewModel.session.isLoggedIn())
            .observe(this, PointsStateObserver(0, this))

        // installIfNeededAsync reports back through onProviderInstalled or onProviderInstallFailed
        // on this activity.
        if (viewModel.appSettings.shouldAttemptSecurityUpdate()) {
            ProviderInstaller.installIfNeededAsync(this, this)
        }

        // Runs after appBarConfiguration and the nav controllers are set, because selectTab uses
        // both.
        selectTab(selectedTab ?: R.id.explore_tab)

        // The runnable is posted to run on the next animation frame, after this layout pass.
        binding.navigation
            .postOnAnimation(TabSelectRunnable(this, 0))
    }

    /**
     * Rebuilds an intent from the current Iterable payload, using the extra keys that
     * handlePushNotificationIntent reads; the payload's "uri" becomes "deeplink". A null payload
     * gives a null intent, which the handler ignores.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val remoteMessage = IterableApi.getInstance().payloadData

        val remoteMessageParsedIntent = if (remoteMessage == null) {
            Timber.e("fillIntentBundleWithIterablePushData(): Payload is null.")
            null
        } else {
            val extraDataJson = remoteMessage.getString("extraDataJson")
            val deeplink = remoteMessage.getString("uri")
            val body = remoteMessage.getString("body")
            val bundle = Bundle()
            bundle.putString("body", body)
            bundle.putString("deeplink", deeplink)
            bundle.putString("extraDataJson", extraDataJson)
            val intent = Intent()
            intent.putExtras(bundle)
            intent
        }
        handlePushNotificationIntent(remoteMessageParsedIntent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only when a tab has been selected. onCreate ignores a missing or non-positive
        // value.
        selectedTab?.let {
            outState.putInt("selectedTab", it)
        }
    }

    override fun findNavHostFragment(): NavHostFragment? {
        return currentNavHostFragment
    }

    companion object {
        /**
         * Adds the given deep links to the fragment destinations of [graph] whose class names are keys of [deepLinks]
         */
        internal fun addDeepLinks(graph: NavGraph, deepLinks: Map<String, List<String>>) {
            // Walks only the graph's direct destinations, without going into nested graphs. For
            // example, a map with one class name and two patterns adds both links to that single
            // fragment destination.
            graph
                .asSequence()
                .filterIsInstance<FragmentNavigator.Destination>()
                .filter {
                    deepLinks.containsKey(it.className)
                }.forEach { destination ->
                    deepLinks[destination.className]?.forEach {
                        destination.addDeepLink(NavDeepLink(it))
                    }
                }
        }

        /**
         * Tab ids are kept in a fixed order, and toSet keeps that insertion order. For example,
         * (false, true) gives explore, stores, droplist, profile.
         */
        internal fun getTabIds(isUpdatesEnabled: Boolean, isDroplistEnabled: Boolean): Set<Int> {
            val list = mutableListOf<Int>()
            list.add(R.id.explore_tab)
            if (isUpdatesEnabled) list.add(R.id.updates_tab)
            list.add(R.id.stores_tab)
            if (isDroplistEnabled) list.add(R.id.droplist_tab)
            list.add(R.id.profile_tab)
            return list.toSet()
        }

        private val featureFlags: FeatureFlags
            get() {
                // Looked up from Koin on every read. The init block below uses it while the class
                // is initialized, so Koin must already be started, or class initialization fails.
                val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
                return koin.get(FeatureFlags::class)
            }

        /**
         * Keys are canonical fragment class names, matched against
         * FragmentNavigator.Destination.className in addDeepLinks. Values are URI patterns with
         * brace placeholders for arguments.
         */
        @JvmField
        val fragmentDeepLinks: Map<String, List<String>>

        @JvmField
        val droplistDeepLinks: Map<String, List<String>>

        init {
            // Two product patterns, each ending in a {productId} argument. The second uses the
            // droplist price change URI when droplist is enabled and the default deep link
            // otherwise.
            val productLinks = ProductFragment::class.java.canonicalName!! to listOf(
                "${DeepLinkUris.productDeepLink("")}/{productId}",
                "${
                    if (featureFlags.isDroplistEnabled()) {
                        Uri.Builder().scheme("savehoney").authority("droplist_price_change").build()
                    } else {
                        DeepLinkUris.defaultDeepLinkUri()
                    }
                }/{productId}"
            )

            val storeFragmentName = StoreResolverFragment::class.java.canonicalName!!
            val storeId = ""
            val storeUriBuilder = Uri.Builder().scheme("savehoney").authority("store")
            val storeUri = if (storeId.isBlank()) {
                storeUriBuilder.build()
            } else {
                storeUriBuilder.path(storeId).build()
            }
            // Store links end in a {storeId} argument on the store URI.
            val storeLinks = storeFragmentName to listOf("$storeUri/{storeId}")

            val collectionLinks = ProductGridCollectionFragment::class.java.canonicalName!! to
                listOf("${DeepLinkUris.defaultDeepLinkUri()}/{collectionId}")

            // Product links are registered only when droplist is enabled. The flag is read again
            // here, separately from the read inside productLinks.
            fragmentDeepLinks = if (featureFlags.isDroplistEnabled()) {
                mapOf(storeLinks, collectionLinks, productLinks)
            } else {
                mapOf(storeLinks, collectionLinks)
            }

            // Holds a single droplist URI with no arguments when droplist is enabled, and an empty
            // map otherwise.
            droplistDeepLinks = if (featureFlags.isDroplistEnabled()) {
                val droplistFragmentName = DroplistCollectionsFragment::class.java.canonicalName!!
                val droplistUri = Uri.Builder().scheme("savehoney").authority("droplist").build()
                mapOf(droplistFragmentName to listOf(droplistUri.toString()))
            } else {
                emptyMap()
            }
        }
    }
}
