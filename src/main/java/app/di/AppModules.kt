package app.di

import allatra.AllaTraViewModel
import analytics.SdataTracker
import app.category.filter.ProductCategoryViewModel
import app.category.filter.SortFilterCategoryViewModel
import app.droplist.newcollection.NewDroplistCollectionViewModel
import app.editprofile.EditProfileErrorViewModel
import app.explore.ExploreCollectionFilterProviderImpl
import app.flags.FeatureFlags
import app.network.RemoteApi
import app.ralmeto.DirectoryStoreListViewModel
import app.repository.AllaTra
import app.repository.CategoryRepository
import app.repository.DoubleGoldRepository
import app.repository.LocalUserPreferencesRepositoryImpl
import app.repository.FollowedStoresSource
import app.repository.LocalUserPreferencesRepository
import app.repository.StoreApi
import app.repository.ShoppingCache
import app.repository.SDataRepository
import app.repository.SearchHistory
import app.repository.RecentSearchesStore
import app.repository.UserPreferences
import app.repository.UserRepository
import app.reward.ui.RewardIconSelector
import app.search2.GlobalSearchLogic
import app.search2.GlobalSearchViewModel
import app.shopbycategory.ShopByCategoryViewModel
import app.store.coupons.StoreCouponsViewModel
import app.store.search.StoreViewModel
import app.ui.country.CountrySettingsViewModel
import app.ui.explore.ExploreViewModel
import app.ui2.UserSettingsViewModel
import app.ui2.UserSettingsViewModel2
import app.util2.RemoteConfigManager2
import app.onboarding.stores.OnboardingFollowStoresViewModel as OnboardingStoresViewModel
import belvaren.BelvaRenViewModel
import droplist.DroplistItemCollectionsViewModel
import droplist.DroplistManagementViewModel
import droplist.DroplistSharedViewModel
import droplist.DroplistVariantViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import login.LoginViewModel
import mainscreen.MainViewModel
import network.ApiClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module
import sdata.NetworkSDataRepository
import startup.OnboardingViewModel
import store.followed.StoresFollowedViewModel
import ui.simplelistcollection.SimpleListCollectionViewModel
import app.inAppBrowser.StoreViewModel as BrowserStoreViewModel

/**
 * The app's Koin modules, started by KoinSetup: the definitions of this package, and the start's
 * own singletons.
 */
object AppModules {

    val singletonsModule = module {
        single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
        single { FeatureFlags }
        single { RemoteConfigManager2() }
        single<UserPreferences> { PreferencesFactory(this, it) as UserPreferences }
        single { UserRepository(get(), get()) }
        single { LocalUserPreferencesRepositoryImpl(get(), get()) } binds arrayOf(SearchHistory::class, LocalUserPreferencesRepository::class)
        single<sdata.SDataRepository> { NetworkSDataRepository() }
        single { SdataTracker(get(), get(), get(), get(), get()) }
        single { ContextProviderFactory(this, it) as ApiClient }
        single { CouponRepositoryFactory(this, it) as RemoteApi }
        single { PriceRepositoryFactory(this, it) as SDataRepository }
        single { ExploreCollectionsFactory(this, it) as RewardIconSelector }
        single<AllaTra> { allaTraRepositoryDefinition(it) as AllaTra }
        single<CategoryRepository> { categoryRepositoryDefinition(it) as CategoryRepository }
        single { doubleGoldRepositoryDefinition(it) as DoubleGoldRepository }
        single { exploreCollectionFilterProviderDefinition(it) as ExploreCollectionFilterProviderImpl }
        single<FollowedStoresSource> { productOfferRepositoryDefinition(it) as FollowedStoresSource }
        single<StoreApi> { productRepositoryDefinition(it) as StoreApi }
        single<ShoppingCache> { recentlyViewedRepositoryDefinition(it) as ShoppingCache }
        single<RecentSearchesStore> { searchRepositoryDefinition(it) as RecentSearchesStore }
        single { globalSearchLogicDefinition(it) as GlobalSearchLogic }
    }

    val factoriesModule = module {
        viewModel { MainViewModel(get(), get(), get()) }
        viewModel { OnboardingViewModel(get(), get()) }
        viewModel { CollectionViewModelFactory(this, it) as DirectoryStoreListViewModel }
        viewModel { ExploreViewModelFactory(this, it) as ExploreViewModel }
        viewModel { OffersViewModelFactory(this, it) as StoresFollowedViewModel }
        viewModel { ProductViewModelFactory(this, it) as ShopByCategoryViewModel }
        viewModel { WishlistViewModelFactory(this, it) as BrowserStoreViewModel }
        viewModel { allaTraViewModelDefinition(it) as AllaTraViewModel }
        viewModel { belvaRenViewModelDefinition(it) as BelvaRenViewModel }
        viewModel { countrySettingsViewModelDefinition(it) as CountrySettingsViewModel }
        viewModel { droplistItemCollectionsViewModelDefinition(it) as DroplistItemCollectionsViewModel }
        viewModel { droplistManagementViewModelDefinition(it) as DroplistManagementViewModel }
        viewModel { droplistSharedViewModelDefinition(it) as DroplistSharedViewModel }
        viewModel { droplistVariantViewModelDefinition(it) as DroplistVariantViewModel }
        viewModel { editProfileErrorViewModelDefinition(it) as EditProfileErrorViewModel }
        viewModel { globalSearchViewModelDefinition(it) as GlobalSearchViewModel }
        viewModel { loginViewModelDefinition(it) as LoginViewModel }
        viewModel { newDroplistCollectionViewModelDefinition(it) as NewDroplistCollectionViewModel }
        viewModel { onboardingFollowStoresViewModelDefinition(it) as OnboardingStoresViewModel }
        viewModel { productCategoryViewModelDefinition(it) as ProductCategoryViewModel }
        viewModel { simpleListCollectionViewModelDefinition(it) as SimpleListCollectionViewModel }
        viewModel { sortFilterCategoryViewModelDefinition(it) as SortFilterCategoryViewModel }
        viewModel { storeCouponsViewModelDefinition(it) as StoreCouponsViewModel }
        viewModel { storeViewModelDefinition(it) as StoreViewModel }
        viewModel { userSettingsViewModelDefinition(it) as UserSettingsViewModel }
        viewModel { userSettingsViewModel2Definition(it) as UserSettingsViewModel2 }
    }
}
