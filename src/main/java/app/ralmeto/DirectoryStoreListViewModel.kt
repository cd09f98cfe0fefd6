/*
 * Holds the state behind a store directory screen: filter settings, the chosen directory page, the
 * search query, refresh flags and the user's followed stores. Each new filter settings value
 * starts an IO load of one result page for the current directory page, and successful results flow
 * into storeDirectoryPageData. Paging runs through loadMoreStores, which bumps the page number in
 * the settings and so triggers the next load. Page-specific icon, hint, colour, title and
 * description are mapped from the directory page, and analytics calls are tagged with a key
 * derived from that page.
 */
package app.ralmeto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.analytics.AnalyticsTracker
import app.analytics.track
import app.ralmeto.StoreDirectoryCategory as StoreDirectoryPage
import androidx.lifecycle.ViewModel
import app.graphql3.StoreDirectoryQuery
import app.livedata.map
import app.livedata.transform
import app.network.Result
import app.productsearch.FilterBar
import app.productsearch.FilterBarLabels
import app.repository.SearchHistory
import app.repository.StoreDirectoryApi
import app.reward.ui.RewardIconSelector
import app.search.ProductInsightMetric
import app.ui.common2.StringResourceModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import kotlinx.coroutines.Dispatchers

class DirectoryStoreListViewModel(
    private val storeRepository: StoreDirectoryApi,
    val localUserPreferencesRepository: SearchHistory,
    val legalResourceProvider: RewardIconSelector
) : ViewModel() {

    var isStoresLoading = false
    /**
     * Page number of the last successful load; loadMoreStores compares it with the settings' page
     * to tell whether the previous request has finished.
     */
    var lastRequestedPage: Int? = 0
    var filterBarLabels: FilterBarLabels? = null
    /** Set once the first non-blank query is tracked. */
    var hasTrackedSearch = false

    // search settings
    val filterSettingsData = MutableLiveData(StoreDirectoryFilterSettings(sortType = ProductInsightMetric.SHOPPERS_24H))
    val filterSettingsLiveData = filterSettingsData as LiveData<StoreDirectoryFilterSettings>
    val filterSettings get() = filterSettingsLiveData
    val mutableFilterSettings get() = filterSettingsData

    // arbitrary search
    val storeSearchQuery = MutableLiveData("")

    // selected page
    val directoryPageData = MutableLiveData(StoreDirectoryPage.GOLD)
    val directoryPage = directoryPageData

    val isRefreshingData = MutableLiveData(false)
    val isRefreshingLive = isRefreshingData

    /** True once the stores were updated; the list then pops back and resets it to false. */
    val storesUpdated = MutableLiveData(false)

    /**
     * The directory page is read when the settings change, not observed, so switching pages alone
     * does not reload; a failed result emits nothing and leaves lastRequestedPage unchanged.
     */
    val storeDirectoryPageData: MediatorLiveData<StoreDirectoryQuery.SearchStoresIndex> = filterSettingsLiveData.transform {
        val page = directoryPage.value ?: StoreDirectoryPage.GOLD
        liveData(Dispatchers.IO) {
            val response = storeRepository.getFilteredStoresPage(it, page)
            if (response is Result.Success) {
                lastRequestedPage = filterSettingsLiveData.value?.page
                emit(response.value)
            }
        }
    }.let { source ->
        // forwards every loaded page to the exposed data
        MediatorLiveData<StoreDirectoryQuery.SearchStoresIndex>().apply {
            addSource(source) { value = it }
        }
    }

    val pageIconResId = directoryPage.map { page ->
        when (page) {
            // Only the GOLD page chooses between two resources through pickByRegion; pages outside
            // these three map to null here and in the mappings below.
            StoreDirectoryPage.GOLD -> legalResourceProvider.pickByRegion(R.drawable.honey_gold_store, R.drawable.ic_money_stars)
            StoreDirectoryPage.SALES -> R.drawable.stores_on_sale_tag
            StoreDirectoryPage.HCSR -> R.drawable.high_coupon_success_cart
            else -> null
        }
    }

    val searchBarHint = directoryPage.map { page ->
        when (page) {
            StoreDirectoryPage.GOLD -> StringResourceModel(legalResourceProvider.pickByRegion(R.string.store_directory_honey_gold_page_search_bar_hint, R.string.store_directory_honey_gold_page_search_bar_hint_paypal_legal))
            StoreDirectoryPage.SALES -> StringResourceModel(R.string.store_directory_sales_page_search_bar_hint)
            StoreDirectoryPage.HCSR -> StringResourceModel(R.string.store_directory_high_coupon_success_search_bar_hint)
            else -> null
        }
    }

    val pageColor = directoryPage.map { page ->
        when (page) {
            StoreDirectoryPage.GOLD -> R.color.gold100
            StoreDirectoryPage.SALES -> R.color.sec50
            StoreDirectoryPage.HCSR -> R.color.main100
            else -> null
        }
    }

    val pageTitle = directoryPage.map { page ->
        when (page) {
            StoreDirectoryPage.GOLD -> StringResourceModel(legalResourceProvider.pickByRegion(R.string.store_directory_honey_gold_page_title, R.string.store_directory_honey_gold_page_title_paypal_legal))
            StoreDirectoryPage.SALES -> StringResourceModel(R.string.store_directory_sales_page_title)
            StoreDirectoryPage.HCSR -> StringResourceModel(R.string.store_directory_high_coupon_success_page_title)
            else -> null
        }
    }

    val pageDescription = directoryPage.map { page ->
        when (page) {
            StoreDirectoryPage.GOLD -> StringResourceModel(legalResourceProvider.pickByRegion(R.string.store_directory_honey_gold_page_description, R.string.store_directory_honey_gold_page_description_paypal_legal))
            StoreDirectoryPage.SALES -> StringResourceModel(R.string.store_directory_sales_page_description)
            StoreDirectoryPage.HCSR -> StringResourceModel(R.string.store_directory_high_coupon_success_page_description)
            else -> null
        }
    }

    // local follows
    val storeSummaries = storeRepository.observeFavoriteStores().asLiveData()

    // selection
    val storeSelectionData = MutableLiveData<FilterBar>()
    val storeSelectionLive = storeSelectionData

    /**
     * Reports false while the followed stores have not loaded yet.
     */
    val isStoreFollowed: (storeId: String) -> Boolean = { storeId ->
        storeSummaries.value?.any { it.storeId == storeId } ?: false
    }

    /**
     * Stored as a lambda so the same reset can be handed out as onSearchClosed.
     */
    val resetSearch: () -> Unit = {
        isStoresLoading = false
        storeSearchQuery.value = ""
    }
    /** The name the search close click reads. */
    @JvmField val onSearchClosed = resetSearch

    /**
     * The key tags analytics events in trackInteraction; pages outside these three give null.
     */
    fun getPageKey(): String? {
        return when (directoryPage.value) {
            StoreDirectoryPage.GOLD -> {
                "store_directory_honeygold"
            }
            StoreDirectoryPage.SALES -> {
                "store_directory_stores_on_sale"
            }
            StoreDirectoryPage.HCSR -> {
                "store_directory_high_coupon_success_rate"
            }
            else -> null
        }
    }

    /**
     * Advances only when the current page has already loaded: with page 2 loaded, a call sets page
     * 3; a second call before page 3 arrives finds 2 ≠ 3 and changes nothing, so loads don't pile
     * up.
     */
    val loadMoreStores: () -> Unit = {
        if (lastRequestedPage == filterSettingsLiveData.value?.page) {
            filterSettingsData.value = filterSettingsLiveData.value?.copy(page = filterSettingsLiveData.value?.page?.plus(1) ?: 0)
        }

        trackInteraction("load-more-stores", null)
    }

    /**
     * Every other filter goes back to the defaults of StoreDirectoryFilterSettings; only the query
     * survives, and the new value triggers a reload.
     */
    fun clearFilters() {
        val query = filterSettingsData.value?.query ?: ""
        filterSettingsData.value = StoreDirectoryFilterSettings().copy(query = query)
    }

    /** Country filtering is hidden when the app offers a single country. */
    fun countrySelectionHidden(): LiveData<Boolean> = MutableLiveData(localUserPreferencesRepository.getHistory().size <= 1)

    fun trackInteraction(action: String, objectId: String?) {
        AnalyticsTracker.track(AppMobileInteraction(action = action), objectId, getPageKey())
    }
}
