/*
 * Sets up the in-app browser checkout screen from the launching intent and forwards view model
 * state to hooks that subclasses override. onCreate loads the Koin modules once per process, reads
 * the intent extras, and closes the screen if there is no store id. It then copies any options
 * into process-wide objects, builds the StoreCheckoutViewModel, sets the locale setting, and
 * starts collectors that call the open hooks while the activity is started. onStart passes
 * keyboard open and close events to the visible fragment inside the nav host.
 */
package app.jalberia

import app.perf.log.AnalyticsContext
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AppCompatActivity
import app.checkout.observers.IABOptions as IabOptions
import app.checkout.observers.StoreCheckoutViewModel
import app.checkout.observers.VisibilityListener
import org.koin.core.context.GlobalContext
import org.koin.core.annotation.KoinInternalApi
import brirerel.DefaultRegistry
import brirerel.ExtraModules
import brirerel.LocaleComponent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent as VisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener as VisibilityEventListener
import koin.KoinHolder
import loader.ModuleLoader
import locale.LocaleSettings
import app.di5.AppModules
import params.Parameters
import org.koin.core.component.KoinScopeComponent
import settings.CheckoutSettings
import app.text.PayoutMethod
import app.savings.analytics.SourcePageType
import tracking.AnalyticsTracker
import com.ixdabex.honeyandroid.R
import java.io.Serializable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@OptIn(KoinInternalApi::class)
abstract class InAppBrowserActivityBase : AppCompatActivity() {
    lateinit var viewModel: StoreCheckoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val koinModules = listOf(AppModules.appModule)
        if (!KoinHolder.modulesLoaded) {
            ModuleLoader.includeExtraModule = false
            // Creating the registry and loading modules are serialized on the ModuleLoader lock,
            // and modulesLoaded is set afterwards so later activities skip this block.
            synchronized(ModuleLoader) {
                // The registry is created lazily on first use
                val registry = ModuleLoader.registry
                    ?: DefaultRegistry.instance.also { ModuleLoader.registry = it }
                if (ModuleLoader.includeExtraModule) {
                    registry.loadKoinModules(koinModules + ExtraModules.module)
                } else {
                    registry.loadKoinModules(koinModules)
                }
            }
            KoinHolder.modulesLoaded = true
        }

        // Missing extras give null rather than throwing, so each of these values is optional.
        val storeId: String? = intent?.extras?.getString("store_id", null)
        val productId: String? = intent?.extras?.getString("product_id", null)
        val affiliateUrl: String? = intent?.extras?.getString("affiliate_url", null)
        val originalUrl: String? = intent?.extras?.getString("url", null)
        val selectedLocale: String? = intent?.extras?.getString("selected_locale", null)
        val activatedProductOfferIdsArray: Array<String>? =
            intent?.extras?.getStringArray(ACTIVATED_PRODUCT_OFFER_IDS_ARRAY_EXTRA)
        val activatedProductOfferIds: Set<String>? = activatedProductOfferIdsArray?.toSet()
        // getBoolean returns false for a missing key, so containsKey tells an absent extra (null)
        // apart from an explicit false.
        val activatedDoubleGold: Boolean? =
            if (intent?.extras?.containsKey(ACTIVATED_DOUBLE_GOLD_EXTRA) == true) {
                intent?.extras?.getBoolean(ACTIVATED_DOUBLE_GOLD_EXTRA)
            } else {
                null
            }
        // With no appSource extra, the source counts as PAYPAL, which affects the double gold
        // default below.
        val appSource: Serializable =
            intent?.extras?.getSerializable("appSource") ?: PayoutMethod.PAYPAL

        // A store id is required: without one the activity finishes before viewModel is assigned
        // and before any collector or content view is set up.
        if (storeId == null) {
            finish()
            return
        }

        (intent?.getSerializableExtra("source_page") as? SourcePageType)?.let {
            AnalyticsContext.sourcePage = it.toSourcePage().toString()
        }

        // The same key is also read as a String, so either form of the extra can set sourcePage.
        intent?.getStringExtra("source_page")?.let {
            AnalyticsContext.sourcePage = it
        }

        // These options are written into shared objects, so they stay in effect beyond this
        // activity instance.
        intent?.extras?.getParcelable<IabOptions>("iab_options")?.let { parcel ->
            AnalyticsTracker.doNotShowExitDialog = parcel.showExitDialog
            AnalyticsContext.showGold = parcel.showGold
            CheckoutSettings.showFollowStores = parcel.showFollowStores
            AnalyticsTracker.paypalProductOffer = parcel.paypalProductOffer
            parcel.parentAppVersion?.let { AnalyticsContext.parentAppVersion = it }
            AnalyticsTracker.openLinksInExternalBrowser = parcel.openLinksInExternalBrowser
        }

        // Double gold example: no extra and no appSource gives PAYPAL, so true; another appSource
        // gives false; an explicit false extra stays false.
        viewModel = AnalyticsContext.provideViewModel(this, StoreCheckoutViewModel::class) {
            Parameters.of(
                StoreCheckoutViewModel.Params(
                    storeId = storeId,
                    productId = productId,
                    affiliateUrl = affiliateUrl,
                    customUrl = originalUrl,
                    activatedProductOfferIds = activatedProductOfferIds,
                    // Without an explicit value, double gold is active only for the PayPal app
                    activatedDoubleGold = activatedDoubleGold ?: (appSource == PayoutMethod.PAYPAL)
                                                                ))
        }

        // The locale is the selected_locale extra, or else the device's configured country code.
        // It is taken from LocaleComponent's own scope when that component has one, otherwise from
        // the global root scope.
        with(selectedLocale ?: resources.configuration.locale.country) {
            val localeComponent: Any = LocaleComponent
            val scope = if (localeComponent is KoinScopeComponent) {
                localeComponent.scope
            } else {
                GlobalContext.get().scopeRegistry.rootScope
            }
            val localeSettings = scope.get(LocaleSettings::class, null, null) as LocaleSettings
            localeSettings.locale = this
        }

        // launchWhenStarted pauses collection while the activity is below STARTED, and each flow
        // is collected in its own child coroutine.
        lifecycleScope.launchWhenStarted {
            launch {
                this@InAppBrowserActivityBase.viewModel
                    .applyCodesClickState
                    .collect {
                        when {
                            it -> onFollowEnabled()
                            else -> onFollowDisabled()
                        }
                    }
            }
        }

        lifecycleScope.launchWhenStarted {
            launch {
                this@InAppBrowserActivityBase.viewModel.checkoutEventState.collect {
                    // Only true values are forwarded; false emissions are ignored.
                    if (it) {
                        onLoginEnabled()
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            launch {
                // Every emission calls the hook, whatever its value.
                this@InAppBrowserActivityBase.viewModel.savingsFoundState.collect {
                    onReviewPromptShown()
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            JalbeRiaLogic(this@InAppBrowserActivityBase).start(this)
        }

        // The content view is set after the collectors are queued; they only run once started,
        // which happens after onCreate returns. The cast throws if the layout root is not a
        // FrameLayout.
        val rootView = layoutInflater.inflate(R.layout.iab_web_view_checkout_activity, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(rootView as FrameLayout)
    }

    /**
     * Hooks are empty by default, so subclasses override only the events they handle.
     */
    open fun onLoginEnabled() {}
    open fun onReviewPromptShown() {}
    open fun onFollowEnabled() {}
    open fun onFollowDisabled() {}

    /**
     * Final, so subclasses cannot skip registering the keyboard listener on each start.
     */
    final override fun onStart() {
        super.onStart()
        VisibilityEvent.setEventListener(this, object : VisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                // Only the first visible child fragment of the nav host is checked, and it gets
                // the event only if it implements VisibilityListener.
                val currentFragment = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
                    ?.childFragmentManager
                    ?.fragments
                    ?.find { it.isVisible }
                (currentFragment as? VisibilityListener)?.onVisibilityChanged(isOpen)
            }
        })
    }

    /**
     * Up navigation takes the same path as the back button and reports the event as handled.
     */
    final override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        const val ACTIVATED_PRODUCT_OFFER_IDS_ARRAY_EXTRA = "activated_product_offer_ids"
        const val ACTIVATED_DOUBLE_GOLD_EXTRA = "activated_double_gold"
    }
}
