/*
 * Builds the rows of the store directory screen and loads store pages for browsing and search.
 * getStoresData fetches the trending page once and writes a fixed row list into
 * mutableStoreDirectoryState. storeDirectoryResults then re-emits that list every time the
 * followed-stores stream changes, swapping in a fresh followed-stores row. Separately, filter
 * settings and search settings each feed a switchMap that fetches a page on the IO dispatcher
 * whenever a new settings value is set, and emits only successful results. onSearchChanged builds
 * new search settings by copying the current ones with the new query.
 */
package app.ralmeto

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.adapter.Item
import app.adapter.Item as RalmeToItem
import app.analytics.AnalyticsTracker
import app.analytics.trackInteraction
import app.network.Result
import app.repository.IUserRepository
import app.repository.SearchHistory
import app.repository.StoreDirectoryApi
import app.reward.ui.RewardIconSelector
import androidx.lifecycle.ViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import app.search.ProductInsightMetric
import com.ixdabex.honeyandroid.api.honey.model.CarouselCardItem
import app.ui.common2.StringResourceModel
import filterheader.FilterHeaderItem
import followedstores.FollowedContentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ralmeto.FeaturedContentItem
import storedirectory.DirectoryCarouselItem

/**
 * legalResourceProvider picks, through pickByRegion, between two string or drawable resources for
 * the gold card.
 */
class RalmeToViewModel(
    val storeRepository: StoreDirectoryApi,
    val localUserPreferencesRepository: SearchHistory,
    val legalResourceProvider: RewardIconSelector,
    val localUserPreferences: IUserRepository,
) : ViewModel() {

    /** The rows above the paged stores; set to null while they reload. */
    val mutableStoreDirectoryState = MutableLiveData<List<Item>?>()
    /** The rows, their followed-stores row following the user's followed stores as they load and change. */
    val storeDirectoryResults: LiveData<List<Item>?> = mutableStoreDirectoryState.switchMap { rows ->
        storeRepository.observeFavoriteStores().asLiveData().map { followed -> rows?.map { if (it is FollowedContentItem) FollowedContentItem(followed) else it } }
    }
    /** A copy of the rows above the paged stores. */
    val items get() = ArrayList<Any?>(storeDirectoryResults.value.orEmpty())

    /** The directory pages the carousel opens, each with its title, image and colour. */
    private val directoryCards = listOf(
        CarouselCardItem(StoreDirectoryCategory.GOLD.value, StringResourceModel(legalResourceProvider.pickByRegion(R.string.store_directory_honey_gold_page_title, R.string.store_directory_honey_gold_page_title_paypal_legal)),
            legalResourceProvider.pickByRegion(R.drawable.honey_gold_store, R.drawable.ic_money_stars), R.color.gold100),
        CarouselCardItem(StoreDirectoryCategory.HCSR.value, StringResourceModel(R.string.store_directory_high_coupon_success_page_title), R.drawable.high_coupon_success_cart, R.color.main100),
        CarouselCardItem(StoreDirectoryCategory.SALES.value, StringResourceModel(R.string.store_directory_sales_page_title), R.drawable.stores_on_sale_tag, R.color.sec50),
    )

    /**
     * Carousel, followed stores (signed in only), the filter header and the trending stores of the
     * current filter. A failed trending load leaves out only that row.
     */
    fun getStoresData(isLoggedIn: Boolean) {
        // This reads the settings before the coroutine starts, so the launched load uses that
        // snapshot; default settings stand in until a filter is set.
        val settings = filterSettings.value ?: StoreDirectoryFilterSettings()
        viewModelScope.launch {
            // Any non-success result becomes null here, so the trending row is dropped instead of
            // failing the whole list.
            val trending = storeRepository.getFilteredStoresPage(settings, StoreDirectoryCategory.TRENDING) as? Result.Success
            // listOfNotNull drops the followed row when signed out (takeIf gives null) and the
            // trending row on failure; signed out with a failed load gives two rows, carousel and
            // filter header. Assigning here makes storeDirectoryResults subscribe again to
            // followed stores.
            mutableStoreDirectoryState.value = listOfNotNull(
                DirectoryCarouselItem(directoryCards),
                FollowedContentItem(storeRepository.observeFavoriteStores().value).takeIf { isLoggedIn },
                FilterHeaderItem(R.string.explore_trending_stores, (settings.sortType ?: ProductInsightMetric.SHOPPERS_24H).toString()),
                trending?.value?.let { page -> FeaturedContentItem(page.stores.map { it.fragments.searchStoreFragment }) },
            )
        }
    }

    /**
     * Each value set here re-fetches the trending page through storeDirectory.
     */
    val mutableFilterSettings = MutableLiveData<StoreDirectoryFilterSettings>()
    val filterSettings: LiveData<StoreDirectoryFilterSettings> = mutableFilterSettings

    val ralmeToItems = arrayListOf<RalmeToItem>()

    /**
     * Only onSearchChanged writes these; each new value re-runs the search fetch in
     * storeSearchResults.
     */
    val mutableSearchSettings = MutableLiveData<StoreDirectoryFilterSettings>()
    val searchSettings: LiveData<StoreDirectoryFilterSettings> = mutableSearchSettings

    @StringRes
    val searchHintResId = R.string.store_directory_home_search_bar_hint

    val searchString = MutableLiveData("")

    /**
     * Each new settings value starts a new fetch on the IO dispatcher; a failed result emits
     * nothing, so observers keep the last page they received.
     */
    val storeDirectory = filterSettings.switchMap { settings ->
        liveData(Dispatchers.IO) {
            when (val result = storeRepository.getFilteredStoresPage(settings, StoreDirectoryCategory.TRENDING)) {
                is Result.Success -> emit(result.value)
                else -> Unit
            }
        }
    }

    /**
     * A null category is passed, so the search is not limited to trending stores as storeDirectory
     * is.
     */
    val storeSearchResults = searchSettings.switchMap { settings ->
        liveData(Dispatchers.IO) {
            when (val result = storeRepository.getFilteredStoresPage(settings, null)) {
                is Result.Success -> emit(result.value)
                else -> Unit
            }
        }
    }

    /**
     * Only the text is cleared; the search settings and their last results stay until
     * onSearchChanged is called.
     */
    val clearSearchAction: () -> Unit = {
        searchString.value = ""
    }

    /**
     * The event always carries the fixed "store_directory_shop_by_store" label, along with the
     * given action and screen.
     */
    fun trackRalmeToClick(action: String, screenName: String?) {
        AnalyticsTracker.trackInteraction(
            AppMobileInteraction(action),
            screenName,
            "store_directory_shop_by_store"
        )
    }

    fun onSearchChanged(newSearchString: String) {
        // Skipping an unchanged query avoids reassigning the settings, which would start the
        // search fetch again for the same text.
        if (searchSettings.value?.query == newSearchString) {
            return
        }
        // If no search settings have been set yet, the copy is null and null is assigned.
        mutableSearchSettings.value = searchSettings.value?.copy(query = newSearchString)
    }
}
