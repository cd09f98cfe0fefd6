/*
 * Declares the in-app browser's Koin module. Most singles and factories take their builder from a
 * definition value in app.di3 and are registered under the interface type named in angle brackets,
 * with bind adding a second lookup type. The checkout and find-savings view models are assembled
 * inline: they take a Params object from the caller and wire one StoreService into several
 * collaborators. factory entries give a fresh instance on each request, while single entries are
 * shared.
 */
package app.di5

import app.checkout.observers.StoreCheckoutViewModel
import app.data.AuthStateHolder
import app.data.CdnRepository
import app.data.CouponSource
import app.data.CreditPresentmentSource
import app.data.ProductSource
import app.data.StoreSource
import app.di3.ParamsStringAndHandlerDefinition
import app.di3.StringParamServiceDefinition
import app.di3.VimAndHoneyApiDefinition
import app.data.CacheStore
import app.data.VimRepository
import app.norbera.CheckoutViewModel
import app.norbera.StoreService
import app.savings.analytics.FindSavingsTracker
import app.savings.analytics.StoreEventsViewModel
import locale.LocaleSettings
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import app.data.CheckoutInfoRepository
import app.data.CouponRepository
import app.data.CreditPresentmentRepository
import app.data.GoldRepository
import app.data.HoneyApiBridge
import app.data.OffersRepository
import app.data.ProductRepository
import app.data.StoreRateCache
import app.data.StoreRepository
import app.data.UserSession
import app.di3.BridgeWebViewDefinition
import app.di3.CheckoutDetectionDefinition
import app.di3.DefaultServiceDefinition
import app.di3.EmptyServiceDefinition
import app.di3.HoneyApiBridgeDefinition
import app.di3.HoneyApiClientDefinition
import app.di3.HoneyApiRepositoryDefinition
import app.di3.HoneyApiWrapperDefinition
import app.di3.HoneyApiProviderDefinition
import app.di3.HoneyApiServiceDefinition
import app.di3.NewHoneyApiDefinition
import app.di3.OffersBridgeDefinition
import app.di3.ResourceProviderDefinition
import app.di3.SingletonObjectDefinition
import app.di3.VimApiDefinition
import app.di3.VimClientDefinition
import app.di3.VimWrapperDefinition
import com.ixdabex.honeyandroid.honeyJsBridge.HoneyJsCoordinator
import com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics.CheckoutDetectionCoordinator
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.VimApi
import com.ixdabex.honeyandroid.honeyJsBridge.offers.OffersCoordinator
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module
import popupwebview.PopUpWebViewModel
import app.tortezo.TorteZoDialogFragmentViewModel
import coupons.FindSavingsViewModel

/** The in-app browser's Koin module (loaded by InAppBrowserActivityBase), built from the definitions of app.di3. */
object AppModules {
    /**
     * Definitions resolve lazily, so a single's definition only runs when something first asks for
     * its type.
     */
    val appModule = module {
        // The builder comes from ResourceProviderDefinition, registered as the module's shared
        // CoroutineScope.
        single<CoroutineScope>(definition = ResourceProviderDefinition)
        single<HoneyApi>(definition = NewHoneyApiDefinition)
        single<VimApi>(definition = VimApiDefinition)
        single<HoneyApiBridge>(definition = HoneyApiBridgeDefinition)
        single<StoreRateCache>(definition = DefaultServiceDefinition)
        single<CdnRepository>(definition = EmptyServiceDefinition)
        // bind lets the same repository instance be injected where a CreditPresentmentSource is
        // asked for.
        single<CreditPresentmentRepository>(definition = HoneyApiClientDefinition) bind CreditPresentmentSource::class
        single<CouponRepository>(definition = HoneyApiProviderDefinition) bind CouponSource::class
        single<ProductRepository>(definition = HoneyApiRepositoryDefinition) bind ProductSource::class
        single<GoldRepository>(definition = HoneyApiServiceDefinition)
        single<StoreRepository>(definition = HoneyApiWrapperDefinition) bind StoreSource::class
        single<CheckoutInfoRepository>(definition = VimClientDefinition)
        single<OffersRepository>(definition = VimWrapperDefinition)
        // The one UserSession instance also answers requests for AuthStateHolder.
        single<UserSession>(definition = SingletonObjectDefinition) bind AuthStateHolder::class
        single { LocaleSettings() }
        single<VimRepository>(definition = VimAndHoneyApiDefinition) bind CacheStore::class
        // factory: each get returns a new StoreService, built from the parameters the caller
        // passes.
        factory<StoreService>(definition = StringParamServiceDefinition)
        // factory: a fresh CheckoutViewModel per request, built from the parameters passed to get.
        factory<CheckoutViewModel>(definition = ParamsStringAndHandlerDefinition)
        // The caller passes a StoreCheckoutViewModel.Params; this definition fetches one
        // StoreService for its storeId and hands that same instance to the tracker, the
        // CheckoutViewModel and StoreEventsViewModel. Because StoreService is a factory, calling
        // get again here would create a second, unrelated service.
        viewModel { (p: StoreCheckoutViewModel.Params) ->
            val storeService = get<StoreService> { parametersOf(p.storeId) }
            // One tracker object is passed twice to the constructor, filling two parameters with
            // the same instance.
            val tracker = FindSavingsTracker(storeService)
            // The CheckoutViewModel gets storeId and the shared storeService, and its productId is
            // set before the constructor receives it.
            StoreCheckoutViewModel(p.storeId, p.productId, p.affiliateUrl, p.customUrl, p.activatedProductOfferIds, p.activatedDoubleGold,
                storeService, get<CheckoutViewModel> { parametersOf(p.storeId, storeService) }.also { it.productId = p.productId }, get(), get(), get(), tracker, tracker, StoreEventsViewModel(storeService))
        }
        viewModel { PopUpWebViewModel() }
        viewModel { TorteZoDialogFragmentViewModel(get()) }
        // Three values come from the caller's Params, and the last two constructor arguments are
        // injected singletons.
        viewModel { (p: FindSavingsViewModel.Params) -> FindSavingsViewModel(p.webViewCheckoutViewModel, p.inlineCopyTip, p.progressiveLoadingView, get(), get()) }
        // Coordinators are factories, so each requester gets its own instance rather than sharing
        // one.
        factory<HoneyJsCoordinator>(definition = BridgeWebViewDefinition)
        factory<CheckoutDetectionCoordinator>(definition = CheckoutDetectionDefinition)
        factory<OffersCoordinator>(definition = OffersBridgeDefinition)
    }
}
