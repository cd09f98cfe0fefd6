/*
 * Declares the app's two Koin modules: singletonsModule holds one shared instance per definition
 * (coroutine scope, API clients, repositories), and factoriesModule declares the view models,
 * which Koin builds per ViewModelStoreOwner from those singletons. Each get() is resolved by the
 * type its constructor parameter asks for, when the instance is first requested rather than when
 * the module loads. So the order of definitions does not matter, but every requested type must be
 * declared in a loaded module. Many definitions delegate to helper functions that get the Koin
 * scope and/or the definition's parameters, and their result is cast to the registered type.
 */
package app.di

import app.dialog.ExclusionsViewModel
import app.flags.FeatureFlags
import app.onboarding.OnboardingPrefsViewModel
import app.network.HoneyApi2
import app.repository.EmailRepository
import app.repository.UserRepository
import app.repository.IUserRepository
import app.repository.UserPreferences
import app.repository.LocalUserPreferencesRepository
import app.repository.LocalUserPreferencesRepositoryImpl
import app.repository.SearchHistory
import org.koin.dsl.binds
import analytics.SdataTracker
import app.repository.SDataRepository
import app.repository.PreferenceStore
import app.reward.ui.RewardIconSelector
import app.updates.onboarding.UpdatesOnboardingViewModel
import app.util2.RemoteConfigManager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.dsl.bind
import sdata.NetworkSDataRepository
import sdata.SDataBatcher
import com.ixdabex.networkconfig.sdata.NetworkLifecycleService
import startup.OnboardingViewModel
import app.explore.ExcludePartType
import app.web.WebViewModel
import app.category.filter.ProductCategoryViewModel
import app.category.filter.SortFilterCategoryViewModel
import app.droplist.newcollection.NewDroplistCollectionViewModel
import app.editprofile.EditProfileErrorViewModel
import droplist.DroplistItemCollectionsViewModel
import droplist.DroplistManagementViewModel
import droplist.DroplistSharedViewModel
import store.followed.StoresFollowedViewModel
import app.editprofile.EditProfileEmailViewModel
import app.notifications.NotificationsViewModel
import app.repository.DataSource
import app.repository.DroplistRepository
import app.repository.StoreDirectoryApi
import app.repository.StoreDirectoryRepository
import app.store.resolver.StoreResolverViewModel
import app.ui.legal.LegalAgreementViewModel
import app.repository.AllaTra
import app.repository.DoubleGoldStoreRepository
import app.repository.LoginRepository
import app.repository.SearchApi
import app.ui2.UserSettingsViewModel
import app.ui2.UserSettingsViewModel2
import login.LoginSharedViewModel
import login.LoginViewModel
import app.ui.explore.ExploreViewModel
import allatra.AllaTraViewModel
import app.search.observers.GlobalSearchResultsViewModel
import app.productgrid.ProductGridViewModel
import app.store.search.StoreViewModel
import app.repository.CollectionRepository
import app.repository.ExploreCollectionRepository
import app.repository.FollowedStoresSource
import app.ralmeto.RalmeToViewModel
import mainscreen.MainViewModel
import profile.ProfileViewModel
import app.repository.ConfigSource
import app.repository.GoldRepository
import app.repository.ShoppingCache
import app.repository.CategoryRepository
import app.repository.StoreApi
import app.repository.RecentSearchesStore
import app.search2.GlobalSearchLogic
import app.ralmeto.DirectoryStoreListViewModel
import app.shopbycategory.ShopByCategoryViewModel
import app.inAppBrowser.StoreViewModel as BrowserStoreViewModel
import belvaren.BelvaRenViewModel
import app.ui.country.CountrySettingsViewModel
import droplist.DroplistVariantViewModel
import app.search2.GlobalSearchViewModel
import app.onboarding.stores.OnboardingFollowStoresViewModel
import ui.simplelistcollection.SimpleListCollectionViewModel
import app.store.coupons.StoreCouponsViewModel
import app.product.ProductViewModel
import onboarding.categories.OnboardingCategorySelectionViewModel
import brands.filter.BrandFilterViewModel
import app.ui.country.CountryFilterViewModel

/**
 * The app's Koin modules, started by KoinSetup: the definitions of this package, and the start's
 * own singletons. Definitions whose classes are not built yet wait in /work/tools/appmodules-pending.txt.
 */
object AppModules {

    /**
     * Every single here is built lazily on its first get() and then reused for the life of the
     * Koin container.
     */
    val singletonsModule = module {
        // SupervisorJob lets one failed child coroutine end without cancelling the others; IO is
        // the default dispatcher for work launched in this scope, and nothing in this module
        // cancels it.
        single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
        // Registers an existing object rather than constructing one, so every get() returns that
        // same object.
        single { FeatureFlags }
        single { RemoteConfigManager2() }
        single { HoneyApi2() }
        // Registered only under PreferenceStore, so asking Koin for EmailRepository by its own
        // class does not match this definition.
        single<PreferenceStore> { EmailRepository(get()) }
        // Bound to sdata.SDataRepository, a different type from the app.repository.SDataRepository
        // registered further down, so the two lookups return different instances.
        single { NetworkSDataRepository(SDataBatcher(), NetworkLifecycleService()) } bind sdata.SDataRepository::class
        // The Koin scope and the definition's parameters are passed to ExploreCollectionsFactory.
        // A result that is not a RewardIconSelector fails the cast with ClassCastException on
        // first resolution.
        single { ExploreCollectionsFactory(this, it) as RewardIconSelector }
        // bind makes this one instance resolvable as both UserRepository and IUserRepository.
        single { UserRepository(get(), get()) } bind IUserRepository::class
        single<UserPreferences> { PreferencesFactory(this, it) as UserPreferences }
        // One instance answers three types: LocalUserPreferencesRepositoryImpl, SearchHistory and
        // LocalUserPreferencesRepository.
        single { LocalUserPreferencesRepositoryImpl(get(), get()) } binds arrayOf(SearchHistory::class, LocalUserPreferencesRepository::class)
        // Each of the five get() calls resolves whichever type the SdataTracker constructor
        // expects in that position.
        single { SdataTracker(get(), get(), get(), get(), get()) }
        // Supplies app.repository.SDataRepository, separate from the sdata.SDataRepository binding
        // above.
        single { PriceRepositoryFactory(this, it) as SDataRepository }
        // The same LoginRepository instance is also handed out wherever SearchApi is requested.
        single { LoginRepository(get(), get(), get()) } binds arrayOf(SearchApi::class)
        single { DoubleGoldStoreRepository(get()) }
        // it is the definition's ParametersHolder, passed through unchanged to the helper
        // function.
        single<AllaTra> { allaTraRepositoryDefinition(it) as AllaTra }
        single<StoreDirectoryApi> { StoreDirectoryRepository(get(), get()) }
        // Registered under DataSource only; the next definition exposes the same object as
        // DroplistRepository.
        single<DataSource> { DroplistRepository(get(), get()) }
        // Resolves the DataSource singleton and casts it, so DataSource and DroplistRepository
        // injections share one DroplistRepository instead of creating two.
        single { get<DataSource>() as DroplistRepository }
        // Supplies the collection filter that ExploreCollectionFilterProviderImpl implements,
        // resolved under ExcludePartType.
        single { exploreCollectionFilterProviderDefinition(it) as ExcludePartType }
        single<FollowedStoresSource> { productOfferRepositoryDefinition(it) as FollowedStoresSource }
        single<ConfigSource> { GoldRepository(get()) }
        single<ShoppingCache> { recentlyViewedRepositoryDefinition(it) as ShoppingCache }
        single<CategoryRepository> { categoryRepositoryDefinition(it) as CategoryRepository }
        single<StoreApi> { productRepositoryDefinition(it) as StoreApi }
        single<RecentSearchesStore> { searchRepositoryDefinition(it) as RecentSearchesStore }
        single { globalSearchLogicDefinition(it) as GlobalSearchLogic }
        // CollectionRepository is reachable both by its own class and as
        // ExploreCollectionRepository, one shared instance.
        single { CollectionRepository(get(), get(), get(), get(), get()) } binds arrayOf(ExploreCollectionRepository::class)
    }

    /**
     * viewModel definitions give each ViewModelStoreOwner its own instance, which survives
     * configuration changes.
     */
    val factoriesModule = module {
        viewModel { OnboardingViewModel(get(), get()) }
        viewModel { UpdatesOnboardingViewModel(get()) }
        viewModel { ExclusionsViewModel() }
        viewModel { OnboardingPrefsViewModel(get()) }
        viewModel { LoginSharedViewModel(get(), get(), get()) }
        // The url is destructured from the parameters the caller passes with parametersOf;
        // resolving this view model without a parameter fails.
        viewModel { (url: String) -> WebViewModel(url, get(), get()) }
        // Built through OffersViewModelFactory with the scope and parameters, then cast to
        // StoresFollowedViewModel.
        viewModel { OffersViewModelFactory(this, it) as StoresFollowedViewModel }
        viewModel { editProfileErrorViewModelDefinition(it) as EditProfileErrorViewModel }
        viewModel { productCategoryViewModelDefinition(it) as ProductCategoryViewModel }
        viewModel { sortFilterCategoryViewModelDefinition(it) as SortFilterCategoryViewModel }
        viewModel { droplistItemCollectionsViewModelDefinition(it) as DroplistItemCollectionsViewModel }
        viewModel { droplistManagementViewModelDefinition(it) as DroplistManagementViewModel }
        viewModel { droplistSharedViewModelDefinition(it) as DroplistSharedViewModel }
        viewModel { newDroplistCollectionViewModelDefinition(it) as NewDroplistCollectionViewModel }
        viewModel { LegalAgreementViewModel(get(), get()) }
        viewModel { NotificationsViewModel(get()) }
        viewModel { EditProfileEmailViewModel(get(), get(), get()) }
        // Needs the storeId passed by the caller via parametersOf, like the web view model above.
        viewModel { (storeId: String) -> StoreResolverViewModel(storeId, get(), get()) }
        viewModel { loginViewModelDefinition(it) as LoginViewModel }
        viewModel { userSettingsViewModelDefinition(it) as UserSettingsViewModel }
        viewModel { userSettingsViewModel2Definition(it) as UserSettingsViewModel2 }
        viewModel { MainViewModel(get(), get(), get()) }
        viewModel { ExploreViewModelFactory(this, it) as ExploreViewModel }
        viewModel { allaTraViewModelDefinition(it) as AllaTraViewModel }
        // All seven constructor arguments come from singletons declared in loaded modules,
        // resolved by parameter type.
        viewModel { GlobalSearchResultsViewModel(get(), get(), get(), get(), get(), get(), get()) }
        viewModel { ProductGridViewModel(get(), get(), get(), get()) }
        viewModel { storeViewModelDefinition(it) as StoreViewModel }
        viewModel { RalmeToViewModel(get(), get(), get(), get()) }
        viewModel { ProfileViewModel(get(), get(), get(), get()) }
        viewModel { CollectionViewModelFactory(this, it) as DirectoryStoreListViewModel }
        viewModel { ProductViewModelFactory(this, it) as ShopByCategoryViewModel }
        viewModel { WishlistViewModelFactory(this, it) as BrowserStoreViewModel }
        viewModel { belvaRenViewModelDefinition(it) as BelvaRenViewModel }
        viewModel { countrySettingsViewModelDefinition(it) as CountrySettingsViewModel }
        viewModel { droplistVariantViewModelDefinition(it) as DroplistVariantViewModel }
        viewModel { globalSearchViewModelDefinition(it) as GlobalSearchViewModel }
        viewModel { onboardingFollowStoresViewModelDefinition(it) as OnboardingFollowStoresViewModel }
        viewModel { simpleListCollectionViewModelDefinition(it) as SimpleListCollectionViewModel }
        viewModel { storeCouponsViewModelDefinition(it) as StoreCouponsViewModel }
        // Takes eight injected dependencies, the most of any view model in this module.
        viewModel { ProductViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { OnboardingCategorySelectionViewModel(get()) }
        viewModel { BrandFilterViewModel() }
        viewModel { CountryFilterViewModel(get()) }
    }
}
