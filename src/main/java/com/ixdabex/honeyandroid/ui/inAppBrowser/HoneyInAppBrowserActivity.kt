/*
 * Runs the in-app browser screen for one store and builds the intent that opens it. onCreate sets
 * several global analytics and checkout flags and locks phones to portrait. It then passes the
 * signed-in user, if any, to the view model and creates the follow helper. It also feeds
 * favorite-store updates into couponsEnabled. The follow-dialog callbacks share state through
 * requestLoginOnFollowing and pendingClaim. A logged-out follow goes through onLoginEnabled and
 * loginLauncher before updateFollowing runs, and a later right-button click hands pendingClaim
 * back to the helper. Launcher.startBrowser packs the store, offer, locale and redirect-URL extras
 * that the browser screen is started with.
 */
package com.ixdabex.honeyandroid.ui.inAppBrowser

import analytics.SdataTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.jalberia.InAppBrowserActivityBase
import app.inAppBrowser.InAppBrowserOrientationObserver
import app.inAppBrowser.SetupSdataCoroutine
import app.inAppBrowser.StoreNameMatcher
import app.inAppBrowser.StoreViewModel
import settings.CheckoutSettings
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics.CheckoutDetectionConfig
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.NetworkSettingsManager
import com.ixdabex.honeyandroid.inappbrowser.models.IABAuthenticatedUser
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import app.reward.ui.OptionDialogFragment
import app.flags.FeatureFlags
import app.store.search.FollowDialogChoice
import app.store.search.StoreFollowHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.map
import java.net.URLEncoder
import logging.Logger2 as AppLog
import login.AuthScreen
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.text.PayoutMethod
import app.repository.AppPreferencesImpl
import app.repository.LocalUserPreferencesRepository
import app.repository.ProductOfferRepository
import app.repository.UserPreferences
import app.repository.UserRepository
import app.perf.log.AnalyticsContext
import util.showReviewPrompt

/**
 * Answers the follow and login choices from the option dialog through
 * OptionDialogFragment.ActionListener, on top of the base browser activity.
 */
class HoneyInAppBrowserActivity : InAppBrowserActivityBase(), OptionDialogFragment.ActionListener {

    // ==========================================
    // DEPENDENCY INJECTION (Koin Getters)
    // ==========================================
    
    private val userSession by lazy { org.koin.core.context.GlobalContext.get().get<UserRepository>() }
    /**
     * Each of these three dependencies is looked up in Koin's global context on first access, not
     * when the activity is built.
     */
    private val storeConfig by lazy { org.koin.core.context.GlobalContext.get().get<UserPreferences>() }
    private val localeProvider by lazy { org.koin.core.context.GlobalContext.get().get<LocalUserPreferencesRepository>() }
    val orderRepository: SdataTracker by lazy { org.koin.core.context.GlobalContext.get().get<SdataTracker>() }
    
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read should happen on one thread;
     * onCreate reads it on the main thread.
     */
    val checkoutViewModel: StoreViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<StoreViewModel>() }
    // ==========================================
    // END DEPENDENCY INJECTION
    // ==========================================

    // UI State
    private var pendingClaim: FollowDialogChoice? = null
    /**
     * Is set to true only by onFollowDisabled when the user is logged out, and the login result
     * callback reads it and clears it. Null and false both mean no follow is pending.
     */
    private var requestLoginOnFollowing: Boolean? = null
    /**
     * Stays null until onCreate assigns it, so the safe calls in updateFollowing and
     * onRightButtonClick do nothing before then.
     */
    private var checkoutController: StoreFollowHelper? = null

    /**
     * Is registered as a property initializer so that registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val followRequested = requestLoginOnFollowing == true
        requestLoginOnFollowing = null
        // Both OK and CANCELED are accepted, so the real test is whether the user is logged in
        // once the login screen returns.
        if ((result.resultCode == Activity.RESULT_OK || result.resultCode == Activity.RESULT_CANCELED) && followRequested) {
            if (viewModel.userRepository.isLoggedIn()) {
                updateFollowing(true)
            }
        }
    }

    /**
     * Is suppressed because onCreate locks the orientation to portrait in code.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // These global flags are assigned before super.onCreate, so any code run from the base
        // class's onCreate already sees them.
        AnalyticsContext.inAppBrowserOpen = true
        // Enable checkout detection config
        CheckoutDetectionConfig.enabled = true
        app.support.AppHelpers.isReady = true
        // Read WebView checkout setting from user preferences
        CheckoutSettings.enabled = localeProvider.observeEnabled().value ?: false
        AnalyticsContext.allStoresEnabled = FeatureFlags.isAllStoresEnabled()

        super.onCreate(savedInstanceState)
        // Only screens whose isLargeScreen resource is false get locked to portrait.
        val isLargeScreen = resources.getBoolean(R.bool.isLargeScreen)
        if (!isLargeScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        
        // Initialize viewModel early
        val vm = viewModel
        
        // Set mobile install ID for network requests
        val mobileInstallId = storeConfig.getMobileInstallId()
        // Is stored globally for network requests rather than on this activity.
        NetworkSettingsManager.mobileInstallId = mobileInstallId
        
        // Pass the signed-in user, if any, to the view model
        val authUser = userSession.getUserProfile()
        // The view model is told about the user in both branches, and gets null when no profile is
        // stored.
        if (authUser != null) {
            vm.onUserAuthenticated(
                IABAuthenticatedUser(
                    authUser.refreshToken,
                    authUser.accessToken,
                    authUser.user.userId
                )
            )
        } else {
            vm.onUserAuthenticated(null)
        }
        
        val storeId = vm.storeId
        // Is built once per activity for the current storeId.
        checkoutController = StoreFollowHelper(storeId, resources, supportFragmentManager, "checkout_web_view");

        // Favorite-store updates are collected on Dispatchers.IO and mapped through
        // StoreNameMatcher(storeId). Each result is written to couponsEnabled only while this
        // activity's lifecycle is active.
        checkoutViewModel.storeRepository.observeFavoriteStores()
            .asLiveData(Dispatchers.IO)
            .map(StoreNameMatcher(storeId))
            .observe(this) { viewModel.couponsEnabled.value = it }
            
        // Setup SDATA
        val analyticsHook = vm.honeyAnalyticsHookService
        // Waits until the activity reaches STARTED and passes that coroutine's scope to
        // setupSdata.
        lifecycleScope.launchWhenStarted {
            SetupSdataCoroutine(this@HoneyInAppBrowserActivity, analyticsHook).setupSdata(this)
        }
        // Is read after the possible portrait lock, so on a phone the observer starts from
        // portrait.
        val initialOrientation = requestedOrientation
        viewModel.isTestingMode.observe(this, InAppBrowserOrientationObserver(this, initialOrientation))
    }

    /**
     * Logged-out users are sent to login first, and the pending flag makes the login callback call
     * updateFollowing(true).
     */
    override fun onFollowDisabled()  {
        if (!viewModel.userRepository.isLoggedIn()) {
            requestLoginOnFollowing = true
            onLoginEnabled()
        } else {
            updateFollowing(false)
        }
    }

    /**
     * The login_source extra tells the login screen that it was opened from the checkout web view
     * modal.
     */
    override fun onLoginEnabled() {
        val intent = Intent(this, LoginActivity::class.java).apply {
            putExtra("login_source", AuthScreen.WEB_VIEW_CHECKOUT_MODAL.value)
        }
        loginLauncher.launch(intent)
    }

    override fun onReviewPromptShown() {
        showReviewPrompt(this)
    }

    override fun onFollowEnabled() {
        updateFollowing(true)
    }

    /**
     * Runs update in a coroutine and stores the dialog it returns as pendingClaim. If the helper
     * is null, pendingClaim is reset to null.
     */
    fun updateFollowing(isFollowing: Boolean) {
        lifecycleScope.launch {
            val newDialog = checkoutController?.update(isFollowing)
            pendingClaim = newDialog?.currentDialog
        }
    }

    override fun onLeftButtonClick() {
        // No action needed
    }

    /**
     * Does nothing when no dialog choice is stored. The choice is not cleared, so another click
     * passes the same choice again.
     */
    override fun onRightButtonClick() {
        pendingClaim?.let { choice ->
            lifecycleScope.launch {
                checkoutController?.handleDialogResult(choice, viewModel.storeId)
            }
        } ?: return
    }

    companion object Launcher {

        /**
         * Is resolved once per process and shared by every startBrowser call.
         */
        private val defaultLocale by lazy { org.koin.core.context.GlobalContext.get().get<LocalUserPreferencesRepository>() }

        fun startBrowser(
            context: Context,
            storeId: String,
            productId: String? = null,
            url: String? = null,
            activatedDoubleGold: Boolean = false,
            isCashbackBrowser: Boolean = true
        ) {
            // This global is set before the intent is built, so it applies even though the
            // activity has not opened yet.
            AnalyticsContext.showGold = isCashbackBrowser
            AppLog.log("Starting IAB with [storeId: $storeId productId: $productId isDoubleGold: $activatedDoubleGold")
            val intent = Intent(context, HoneyInAppBrowserActivity::class.java).apply {
                putExtra("appSource", PayoutMethod.HONEY)
                putExtra("store_id", storeId)

                // Build the affiliate redirect URL
                val redirectHost = "https://offers.example"
                val redirectPath = "/offer_claim"
                val featurePath = "feat=wvc-webview-checkout&src=mobile-android"
                val gParam = "&param0=g"

                val gCode = (UserRepository.serviceLazy.value.observeEmail().value)?.let { email ->
                    URLEncoder.encode("$email", "UTF-8")
                } ?: run {
                        AppPreferencesImpl.getInstance().getMobileInstallId()
                }

                // gCode is appended directly after "param0=g" with no separator. For storeId "123"
                // and gCode "abc", the path and query are
                // "/store/123/offer_claim?feat=wvc-webview-checkout&src=mobile-android&param0=gabc".
                val redirectUrl = "$redirectHost/store/$storeId$redirectPath?$featurePath$gParam$gCode"

                // Stored under the "affiliate_url" extra
                putExtra("affiliate_url", redirectUrl)

                // Pass product ID if available
                putExtra("product_id", productId)

                // Pass URL to load in WebView
                putExtra("url", url)
                
                // Pass double gold state
                putExtra("activated_double_gold", activatedDoubleGold)
                
                // Pass current selected locale
                val currentLocale = defaultLocale.getCurrent()
                putExtra("selected_locale", currentLocale.code)

                // The list of IDs is fetched for this storeId. The extra is added only when that
                // list is non-null and non-empty, so the receiver must handle a missing extra.
                val currencyList = ProductOfferRepository.ProductOfferRepositoryProvider.instance
                    .getFollowedStoreIds(storeId)
                if (!currencyList.isNullOrEmpty()) {
                    putExtra("activated_product_offer_ids", currencyList.toList().toTypedArray())
                }
            }
            // Starts the activity from whatever Context the caller passed in.
            context.startActivity(intent)
        }
    }
}
