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

import b6.e0_2
import b6.f0_2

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

import databinding.MainActivityBinding

import deeplink.DeepLinkUris

import events.AppEventBus

import experiments.PointsExperiment

import app.flags.FeatureFlags

import java.util.concurrent.TimeUnit

import lib.android.paypal.com.magnessdk.MagnesSDK
import lib.android.paypal.com.magnessdk.MagnesSettings

import app.livedata.LiveDataUtils

import app.util2.LogLevel
import logging.RemoteLogger

import com.ixdabex.honeyandroid.BaseActivity
import mainscreen.BaseFragment
import mainscreen.BottomNavRunnable
import mainscreen.ChildFragmentFilter
import mainscreen.ErrorDialogCancelListener
import mainscreen.LifecycleLaunchBlock
import mainscreen.MainViewModel
import mainscreen.PointsPillClickListener
import mainscreen.PointsStateObserver
import mainscreen.TabReselectionCallback
import mainscreen.TabSelectionCallback

import tracking.SDataTracker
import tracking.SDataWorkScheduler

import unnamed.EventObserver

import androidx.work.OneTimeWorkRequest as o_2

@Suppress("DEPRECATION")
class MainActivity : BaseActivity(),
    c7.a_2.a_3,
    ar.a_2 {

    private lateinit var binding: MainActivityBinding

    /**
     * Created on first use with no locking, so it must only be read on the main thread.
     */
    private val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        aa.i_2.s(this, null, MainViewModel::class, null) as MainViewModel
    }

    private lateinit var appBarConfiguration: AppBarConfiguration

    private var droplistNavController: NavHostController? = null
    private var storesNavController: NavHostController? = null
    private lateinit var exploreNavController: NavHostController
    private lateinit var profileNavController: NavHostController
    private var updatesNavController: NavHostController? = null

    private var selectedTab: Int? = null

    private var currentNavHostFragment: NavHostFragment? = null

    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TabSelectionCallback(this))

    private val loginInstructionsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TabReselectionCallback(this))

    /**
     * Adds the given deep links to the fragment destinations of [graph] whose class names are keys of [deepLinks]
     */
    private fun addDeepLinks(graph: NavGraph, deepLinks: Map<String, List<String>>) {
        // Only direct children of the graph are visited; destinations inside nested graphs are not
        // NavGraph children of type FragmentNavigator.Destination here and get no deep links. Keys
        // must be fully qualified class names, matching Destination.className.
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

    private fun getTabIds(isUpdatesEnabled: Boolean, isDroplistEnabled: Boolean): Set<Int> {
        // Insertion order is kept because toSet returns an order-preserving set; these ids are the
        // top-level destinations given to AppBarConfiguration.
        val list = mutableListOf<Int>()
        list.add(R.id.explore_tab)
        if (isUpdatesEnabled) list.add(R.id.updates_tab)
        list.add(R.id.stores_tab)
        if (isDroplistEnabled) list.add(R.id.droplist_tab)
        list.add(R.id.profile_tab)
        return list.toSet()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // The bottom navigation is hidden while the reported view is visible and shown
            // otherwise.
            binding.bottomNav.setVisibility(View.GONE)
        } else {
            binding.bottomNav.setVisibility(View.VISIBLE)
        }
    }

    fun launchLogin(
        loginAction: Int,
        loginSource: String,
        loginInstructionsOverride: String
    ) {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("login_source", loginSource)
        intent.putExtra("login_instructions", loginInstructionsOverride)
        // 2001 reports its result to TabSelectionCallback and 2004 to TabReselectionCallback; any
        // other action launches nothing.
        when (loginAction) {
            2001 -> loginLauncher.launch(intent)
            2004 -> loginInstructionsLauncher.launch(intent)
        }
    }

    private fun handlePushNotificationIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        val extras = intent.extras ?: return

        // A missing or null "extraDataJson" yields the "" default, so pushes without extra data
        // are neither tracked nor followed.
        val extraDataJson = extras.getString("extraDataJson", "")
        if (extraDataJson.isEmpty()) {
            return
        }

        val pnInfo: PushNotificationInfo? = i6.a_2.F0(extraDataJson)

        val pushNotificationType = pnInfo?.type ?: ""
        val deeplink = extras.getString("deeplink")
        val notificationBody = extras.getString("body") ?: ""
        // Prices become whole cents; toInt truncates toward zero, so 12.5 gives 1250. A missing
        // price stays null.
        val desiredPrice = pnInfo?.targetPrice?.times(100)?.toInt()
        val previousPrice = pnInfo?.currentPrice?.times(100)?.toInt()
        val event = SdataEvent.SdataPushNotification(
            action = "opened",
            body = notificationBody,
            queueId = pnInfo?.type ?: ""
        )

        // The open is tracked before the deeplink check, so notifications without a deeplink are
        // still counted.
        SDataTracker.send(
            PnOpened(
                droplistPriceTarget = desiredPrice,
                droplistPriceCurrent = previousPrice,
                pushNotification = event,
                droplistItem = PNDroplistItem(pnInfo?.droplistProduct),
                store = PNStore(pnInfo?.store)
            )
        )

        if (deeplink.isNullOrEmpty()) {
            return
        }

        val deepLinkUri = deeplink.toUri()

        val pushNotificationIntent =
            Intent(Intent.ACTION_VIEW, deepLinkUri)

        // Price-change deeplinks are dropped for logged-out users after tracking; the extra marks
        // the intent for the receiving screen.
        if (pushNotificationType == "droplistPriceChange") {
            if (viewModel.session.isLoggedIn().value != true) {
                return
            }

            pushNotificationIntent.putExtra("pushNotificationDeeplink", true)
        }

        // CLEAR_TASK with NEW_TASK replaces the whole current task with the deeplink target.
        pushNotificationIntent
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        startActivity(pushNotificationIntent)
    }

    fun selectTab(itemId: Int) {
        // Only set the checked menu item when no tab has been selected yet
        if (selectedTab == null) {
            binding.bottomNav.menu.findItem(itemId).isChecked = true
        }
        selectedTab = itemId

        val (curView, navController, newTabFragment) = when (itemId) {
            R.id.explore_tab ->
                Triple<FrameLayout?, NavController?, NavHostFragment?>(
                    binding.exploreContainer,
                    exploreNavController,
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_explore) as? NavHostFragment
                )

            R.id.updates_tab ->
                Triple<FrameLayout?, NavController?, NavHostFragment?>(
                    binding.updatesContainer,
                    updatesNavController,
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_updates) as? NavHostFragment
                )

            R.id.stores_tab ->
                Triple<FrameLayout?, NavController?, NavHostFragment?>(
                    binding.storesContainer,
                    storesNavController,
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_stores) as? NavHostFragment
                )

            R.id.droplist_tab ->
                Triple<FrameLayout?, NavController?, NavHostFragment?>(
                    binding.droplistContainer,
                    droplistNavController,
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_droplist) as? NavHostFragment
                )

            R.id.profile_tab ->
                Triple<FrameLayout?, NavController?, NavHostFragment?>(
                    binding.profileContainer,
                    profileNavController,
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_profile) as? NavHostFragment
                )

            else -> {
                or.a_2.a.b("Invalid tab itemId supplied: $itemId")
                Triple<FrameLayout?, NavController?, NavHostFragment?>(null, null, null)
            }
        }

        if (curView != null && newTabFragment != null) {
            // Recorded even if the fragment is not yet added, so back handling and
            // findNavHostFragment use the new tab before its containers are switched.
            currentNavHostFragment = newTabFragment

            if (!newTabFragment.isAdded) {
                return
            }

            // Tabs whose controller is null keep the previous action bar wiring.
            if (navController != null) {
                setupActionBarWithNavController(navController, appBarConfiguration)
            }

            // parentFragmentManager and childFragmentManager throw IllegalStateException when the
            // fragment is detached; each failure is logged and the rest of the selection still
            // runs.
            val parentManager: FragmentManager? = try {
                newTabFragment.parentFragmentManager
            } catch (e: IllegalStateException) {
                or.a_2.a.g("Tab not attached to fragment manager")
                null
            }
            if (parentManager != null) {
                var childManager: FragmentManager? = null
                try {
                    childManager = newTabFragment.childFragmentManager
                } catch (e: IllegalStateException) {
                    or.a_2.a.g("Tab not attached to fragment manager")
                }
                if (childManager != null) {
                    // commitNow makes the tab primary synchronously, before its child fragments
                    // are refreshed.
                    parentManager.beginTransaction()
                        .setPrimaryNavigationFragment(newTabFragment)
                        .commitNow()

                    // Notify the child fragments of the newly shown tab
                    childManager.fragments
                        .asSequence()
                        .filter(ChildFragmentFilter)
                        .forEach { fr ->
                            if (fr is BaseFragment) {
                                fr.onTabSelected()
                                fr.refreshToolbar()
                                fr.refreshContent()
                            }
                        }
                }
            }

            val fragmentTabMap = sequenceOf(
                binding.exploreContainer,
                binding.updatesContainer,
                binding.storesContainer,
                binding.droplistContainer,
                binding.profileContainer
            )

            fragmentTabMap.forEach {
                // Containers are compared by identity; exactly the selected tab's container stays
                // visible.
                it.visibility = if (curView == it) View.VISIBLE else View.GONE
            }

            // Rebuilds the options menu for the newly visible tab.
            invalidateOptionsMenu()
        }
    }

    override fun W(): zq.b_2 =
        i6.a_2.g ?: throw IllegalStateException("KoinApplication has not been started")

    override fun a(errorCode: Int) {
        if (errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9) {
            // The dialog is only shown while resumed; other error codes are treated as a failed
            // update.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                x5.e_2.d.d(this, errorCode, 1, ErrorDialogCancelListener(this))
            }
        } else {
            SDataTracker.send(AppMobileInteraction("security_provider_update_failed"))
            viewModel.appSettings.onSecurityProviderUpdateFailed()
        }
    }

    override fun g() {
        SDataTracker.send(AppMobileInteraction("security_provider_updated"))
        viewModel.appSettings.onSecurityProviderUpdated()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // When on the start destination of any bottom-nav controller, we want back button press to
        // minimize/background the app entirely.
        val controller = currentNavHostFragment?.navController
        // A null current destination maps to id 0, which is taken as not being at the start
        // destination.
        val shouldBackgroundAppOnBackPressed = controller?.graph?.let {
            (controller.currentDestination?.id ?: 0) == it.startDestination
        } ?: false

        if (shouldBackgroundAppOnBackPressed) {
            val backgrounded: Boolean = try {
                // With false, the task is only moved back when this activity is the task root;
                // otherwise it returns false and normal back handling runs.
                this.moveTaskToBack(false)
            } catch (e: NullPointerException) {
                or.a_2.a.a("NPE using moveTaskToBack $e")
                false
            }
            if (!backgrounded) {
                super.onBackPressed()
            }
            return
        }

        val destId = controller?.currentDestination?.id ?: 0

        if (destId == R.id.web_fragment) {
            // Web pages are stepped back through their own history before leaving the web
            // fragment.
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

        if (savedInstanceState != null) {
            // 0 means no saved tab; resource ids are positive.
            val tabId = savedInstanceState.getInt("selectedTab", 0)
            if (tabId > 0) {
                selectedTab = tabId
            }
        }

        // Observes app events for this activity's lifecycle.
        AppEventBus.events.observe(this, EventObserver(1, this))

        if (viewModel.appSettings.shouldRunPlayServicesCheck()) {
            // Runs the Play Services request and reports its result to TaskCompleteListener
            val client: com.google.android.gms.common.api.b_2 = b7.f_2(this)
            val apiManager: z5.a0_2 = client.h
            val pendingResult = t6.h_2(apiManager)
            apiManager.b(pendingResult)
            val converter = f0_2(b7.d_2())
            val completionSource = g7.h_2<Any?>()
            pendingResult.addStatusListener(e0_2(pendingResult, completionSource, converter))
            completionSource.a.b(TaskCompleteListener(7, this))
        }

        // The SDK is set up before collecting, and the collected id is stored in app settings.
        MagnesSDK.getInstance().setUp(MagnesSettings.Builder(this).build())
        val clientMetadataId = MagnesSDK.getInstance().collectAndSubmit(this).paypalClientMetaDataId
        viewModel.appSettings.setPayPalClientMetadataId(clientMetadataId)

        // Runs before the nav controllers are assigned; it only tracks and may start a new
        // activity.
        handlePushNotificationIntent(intent)

        // The cast throws if the layout lacks this NavHostFragment; profile and stores are
        // required the same way.
        val exploreNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_explore) as NavHostFragment

        // Deep links are added to the explore graph only.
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

        if (!SDataWorkScheduler.isScheduled) {
            try {
                // Set before scheduling, so a failure below is not retried for the rest of the
                // process.
                SDataWorkScheduler.isScheduled = true

                val builder = o_2.a_2(SendSDataEventWorker::class.java)
                val workSpec = builder.c
                workSpec.j = SDataWorkScheduler.constraints
                val unit = TimeUnit.HOURS
                // One hour initial delay, 3,600,000 ms; the next check rejects delays that would
                // overflow when added to the current time.
                workSpec.g = unit.toMillis(1L)
                if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.c.g) {
                    throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
                }
                builder
                    .b(z1.a_2.LINEAR, unit)
                    .a()
                    .also { workRequest ->
                        a2.j_2.c(this)
                            .a(
                                z1.f_2.REPLACE,
                                listOf(workRequest)
                            )
                            .a()
                    }
            } catch (e: Throwable) {
                // Errors are logged and swallowed so activity creation continues.
                e.message?.let {
                    RemoteLogger.log(it, LogLevel.INFO)
                }

                or.a_2.a.c(e)
            }
        }

        appBarConfiguration = AppBarConfiguration(
            getTabIds(viewModel.isUpdatesEnabled(), true)
        )

        binding.bottomNav
            .setOnItemSelectedListener(TabSelectionCallback(this))

        binding.bottomNav
            .setOnItemReselectedListener(TabReselectionCallback(this))

        supportActionBar?.customView
            ?.findViewById<LinearLayout>(R.id.appbar_points_pill)
            ?.setOnClickListener(PointsPillClickListener(0, this))

        i6.a_2.E0(this)
            .h(LifecycleLaunchBlock(this, null))

        LiveDataUtils.combine(PointsExperiment.enabled, viewModel.session.isLoggedIn())
            .observe(this, PointsStateObserver(0, this))

        if (viewModel.appSettings.shouldUpdateSecurityProvider()) {
            // Throws unless called on the UI thread.
            b6.n_2.d("Must be called on the UI thread")

            c7.b_2(this, this)
                .execute()
        }

        // Restores the saved tab or falls back to explore.
        selectTab(selectedTab ?: R.id.explore_tab)

        binding.bottomNav
            .postOnAnimation(BottomNavRunnable(this, 0))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The incoming intent is ignored; push data is rebuilt from the held message, with its
        // "uri" mapped to the "deeplink" extra.
        val remoteMessage = jb.h_2.o.g

        val remoteMessageParsedIntent = if (remoteMessage == null) {
            // A null message gives a null intent, which handlePushNotificationIntent ignores.
            or.a_2.a.b("fillIntentBundleWithIterablePushData(): Payload is null.")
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
        // Nothing is saved until a tab is selected, matching the 0 default read in onCreate.
        selectedTab?.let {
            outState.putInt("selectedTab", it)
        }
    }

    override fun findNavHostFragment(): NavHostFragment? {
        return currentNavHostFragment
    }

    companion object {
        /**
         * Resolved from Koin; throws IllegalStateException if Koin is not started.
         */
        private val featureFlags: FeatureFlags
            get() {
                val koin = i6.a_2.g ?: throw IllegalStateException("KoinApplication has not been started")
                return koin.a.b.a(null, FeatureFlags::class, null) as FeatureFlags
            }

        @JvmField
        val fragmentDeepLinks: Map<String, List<String>>

        @JvmField
        val droplistDeepLinks: Map<String, List<String>>

        /**
         * Runs once when the class is loaded, so Koin must be started before then; later flag
         * changes do not alter these maps for the life of the process.
         */
        init {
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
            val storeLinks = storeFragmentName to listOf("$storeUri/{storeId}")

            val collectionLinks = ProductGridCollectionFragment::class.java.canonicalName!! to
                listOf("${DeepLinkUris.defaultDeepLinkUri()}/{collectionId}")

            // Product deep links exist only while droplist is enabled.
            fragmentDeepLinks = if (featureFlags.isDroplistEnabled()) {
                mapOf(storeLinks, collectionLinks, productLinks)
            } else {
                mapOf(storeLinks, collectionLinks)
            }

            droplistDeepLinks = if (featureFlags.isDroplistEnabled()) {
                val droplistFragmentName = DroplistCollectionsFragment::class.java.canonicalName!!
                val droplistUri = Uri.Builder().scheme("savehoney").authority("droplist").build()
                mapOf(droplistFragmentName to listOf(droplistUri.toString()))
            } else {
                // No droplist deep links when the flag is off.
                emptyMap()
            }
        }
    }
}
