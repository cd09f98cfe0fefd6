/*
 * Shows product search results for a query taken from the navigation arguments. The
 * fragment-scoped SearchViewModel and the activity-shared FilterBarViewModel feed a set of
 * observers that update the view binding. The class implements the listener interfaces of the
 * filter bottom sheets it opens, and most selections are written to the view model and then logged
 * as a filter-added event. Page-view and store-view analytics are held as a pending event plus a
 * start time, and are sent with the elapsed duration when a newer one replaces them or in onPause.
 * onCreate must set query before onCreateView reads it, and binding, navigationDelegate and
 * feedbackDelegate exist only after onCreateView and onViewCreated.
 */
package com.ixdabex.honeyandroid.ui.product.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.lib.core.ext.helpers.cashbackLabel
import app.lib.core.ext.helpers.isDismissed
import app.lib.core.ext.helpers.maxCashbackRate
import app.lib.core.ext.helpers.maxPrice
import app.lib.core.ext.helpers.safeNavigate
import app.main.core.BaseFragment
import app.main.core.analytics.AnalyticsClient
import app.main.core.config.RemoteConfigHolder
import app.main.core.databinding.ProductSearchFragmentBinding
import app.main.core.list.ListItem
import app.main.core.session.UserSession
import app.main.core.ui.ProductDecoration
import app.main.core.ui.common.adapter.FilterButtonAdapter
import app.main.core.ui.list.items.ProductItem
import app.main.core.ui.offers.OffersFeature
import app.main.core.ui.product.filters.brand.BrandSheet
import app.main.core.ui.product.filters.category.CategorySheet
import app.main.core.ui.product.filters.category.ProductSearchSheetArgs
import app.main.core.ui.product.filters.color.ColorSheet
import app.main.core.ui.product.filters.modal.FilterSheet
import app.main.core.ui.product.filters.price.PriceSheet
import app.main.core.ui.product.filters.size.SizeSheet
import app.main.core.ui.product.filters.sort.SortSheet
import app.main.core.ui.product.filters.store.StoreSheet
import app.main.core.ui.product.search.FeedbackDelegate
import app.main.core.ui.product.search.FeedbackObserver
import app.main.core.ui.product.search.FilterButtonsObserver
import app.main.core.ui.product.search.FilterOptionsObserver
import app.main.core.ui.product.search.NavigationDelegate
import app.main.core.ui.product.search.OffersSwitchListener
import app.main.core.ui.product.search.ProductItemsObserver
import app.main.core.ui.product.search.ProductSearchArgs
import app.main.core.ui.product.search.RelatedSearchesObserver
import app.main.core.ui.product.search.ResultsLayoutListener
import app.main.core.ui.product.search.SearchErrorObserver
import app.main.core.ui.product.search.SearchFeedbackArgs
import app.main.core.ui.product.search.SearchRequestObserver
import app.main.core.ui.product.search.SearchResultsObserver
import app.main.core.ui.product.search.SearchSource
import app.main.core.ui.product.search.SearchViewModel
import app.main.core.ui.product.search.StorefrontDealCollectionArgs
import app.main.core.ui.product.search.StorefrontDealsObserver
import app.main.core.ui.product.search.feedback.FeedbackPrompt
import app.main.core.ui.product.search.feedback.FilterBarViewModel
import app.main.core.ui.product.search.related.RelatedSearchesItem
import app.main.core.ui.search.settings.FilterLabelFormatter
import com.ixdabex.honeyandroid.ui.product.search.FilterSheetCallback
import app.main.core.ui.search.settings.ProductSearchSettings
import app.main.core.util.Dimens
import app.main.core.util.screen.ScreenTracker
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.contracts.StorefrontDealCollection
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.api.honey.model.SortType
import com.ixdabex.honeyandroid.api.honey.model.Store
import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SDataFilters
import com.ixdabex.honeyandroid.sdata.SDataPagination
import com.ixdabex.honeyandroid.sdata.SDataSearchResults
import com.ixdabex.honeyandroid.sdata.SDataStoreResult
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.ixdabex.honeyandroid.sdata.events.AdditionalStoreInfo
import com.ixdabex.honeyandroid.sdata.events.SDataRelatedSearch
import com.ixdabex.honeyandroid.sdata.events.SDataRelatedStore
import com.ixdabex.honeyandroid.sdata.events.SearchResultPageFilterAdded
import com.ixdabex.honeyandroid.sdata.events.SearchResultPageView
import com.ixdabex.honeyandroid.sdata.events.SearchResultRelatedSearchesClick
import com.ixdabex.honeyandroid.sdata.events.SearchResultSearchSaleClick
import com.ixdabex.honeyandroid.sdata.events.SearchResultSearchSaleView
import com.ixdabex.honeyandroid.sdata.events.SearchResultStoreClick
import com.ixdabex.honeyandroid.sdata.events.SearchResultStoreView
import com.ixdabex.honeyandroid.sdata.events.SearchResultView
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange
import com.ixdabex.honeyandroid.ui.product.search.feedback.FeedbackInterceptFragment
import com.ixdabex.honeyandroid.ui.store.StoreCategoryItem
import kotlinx.coroutines.launch
import java.util.Date
import java.util.LinkedHashSet

/**
 * The product search result page.
 */
class ProductSearchFragment : BaseFragment(), SortSheet.Listener, FilterSheet.Listener,
    PriceSheet.Listener, ColorSheet.Listener, BrandSheet.Listener,
    SizeSheet.Listener, CategorySheet.Listener,
    StoreSheet.Listener, FeedbackPrompt.Listener {
    /**
     * Source of query, sessionId, searchId and suggestedQuery; the ids are turned into strings
     * with toString wherever an event needs them.
     */
    val navArgs: ProductSearchArgs by navArgs()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductSearchFragmentBinding
    /**
     * Scoped to this fragment, so each fragment instance keeps its own search state across view
     * recreation.
     */
    val searchViewModel: SearchViewModel by viewModels()
    /**
     * Scoped to the activity, so feedback state is shared with other fragments of the same
     * activity.
     */
    val filterBarViewModel: FilterBarViewModel by activityViewModels()

    /**
     * Its type goes into every analytics event built here, as null while the field is unset.
     */
    var searchSource: SearchSource? = null
    /**
     * Attached to page-view and product-click events as they are built.
     */
    var relatedSearches: List<SDataRelatedSearch>? = null

    /**
     * Works as a pair with searchStartTime: recordPageView sets both and sendPendingPageView sends
     * the event with the elapsed time, then clears both.
     */
    var pendingPageView: SearchResultPageView? = null
    var searchStartTime: Long? = null
    var currentPage: Int = 0
    var items: List<ListItem> = ArrayList()

    /**
     * Same pending pattern as the page view, for the store carousel: onStoreView sets this pair
     * and onPause flushes it.
     */
    var pendingStoreView: SearchResultStoreView? = null
    var storeViewStartTime: Long? = null
    /**
     * Grows by one entry for each onStoreView call, and the whole list is sent with every store
     * view and store click event.
     */
    val relatedStores = mutableListOf<SDataRelatedStore>()

    /**
     * Created in onViewCreated; onPause reads it, so it must be set before the first pause.
     */
    lateinit var feedbackDelegate: FeedbackDelegate
    lateinit var navigationDelegate: NavigationDelegate

    var forceRefresh = false
    /**
     * Holds the last sheet opened by filterSheetCallback; isBottomSheetHidden checks it so that
     * only one filter sheet is shown at a time.
     */
    var activeBottomSheet: DialogFragment? = null

    /**
     * Set from the navigation arguments in onCreate and replaced by searchFor; the events and
     * settings built here read it.
     */
    var query: String = ""
    var suggestedQuery: String? = null

    /**
     * String form of navArgs.sessionId, passed to the feedback view model in onViewCreated.
     */
    var sessionId: String = ""

    /**
     * Sent as-is in product click events.
     */
    var lastSearchQuery = ""
    var correctedQuery = ""
    /**
     * A LinkedHashSet keeps results in the order they were first added and drops duplicates; it is
     * sent as the impressions of a page view and with related-search clicks.
     */
    var seenResults: MutableSet<SDataSearchResults> = LinkedHashSet()

    /**
     * Filled asynchronously by loadMatchingStore; onStoreView adds it to the event only when it is
     * non-null.
     */
    var store: Store? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        AnalyticsClient.setFilterSource("explore_filter")
        // Relies on onCreate having already copied the query from the navigation arguments.
        toolbarTitle = query
        binding = ProductSearchFragmentBinding.inflate(
                inflater,
                container,
                false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        sessionId = navArgs.sessionId.toString()
        suggestedQuery = navArgs.suggestedQuery
        searchViewModel.filterLabelFormatter = FilterLabelFormatter(resources)
        // Starts a search only when nothing is displayed yet, so a recreated view with a retained
        // view model does not search again.
        if (searchViewModel.displayedQuery.value.isNullOrEmpty()) {
            searchViewModel.queryChanged = true
            searchViewModel.refreshRequested = true
            searchViewModel.searchQuery.l(query)
        }
        // Seeds the settings once; defaultSettings uses the filter options' max price when they
        // are already loaded, and plain defaults otherwise.
        if (searchViewModel.searchSettings.value == null) {
            searchViewModel.updateSearchSettings(
                    ProductSearchSettings(
                            query = query,
                            parameters = defaultSettings()
                    )
            )
        }
        navigationDelegate = NavigationDelegate(this, searchViewModel)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Returns early when ScreenTracker reports this fragment as inactive, leaving the menu
        // without the search item.
        if (!ScreenTracker.isActive(this)) return
        inflater.inflate(R.menu.explore_appbar_menu, menu)
        // Returning true consumes the click after navigating to the explore search screen.
        menu.findItem(R.id.explore_search).setOnMenuItemClickListener {
            findNavController().safeNavigate(ActionOnlyNavDirections(R.id.action_product_search_fragment_to_explore_search_fragment))
            true
        }
    }

    /**
     * Clears the results adapter, then observes the search view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.searchResults.addItemDecoration(
            ProductDecoration(
                2,
                Dimens.dpToPx(0),
                true,
                0,
                Dimens.dpToPx(8)
            )
        )
        binding.searchResults.adapter = null

        // Each observer receives the fragment itself and works through its public fields and
        // callbacks.
        searchViewModel.filterOptions.observe(viewLifecycleOwner, FilterOptionsObserver(this))
        searchViewModel.searchResults.observe(viewLifecycleOwner, SearchResultsObserver(this))
        searchViewModel.productItems.observe(viewLifecycleOwner, ProductItemsObserver(this))
        searchViewModel.storefrontDeals.observe(viewLifecycleOwner, StorefrontDealsObserver(this))
        searchViewModel.relatedSearchList.observe(viewLifecycleOwner, RelatedSearchesObserver(this))
        searchViewModel.searchRequests.observe(viewLifecycleOwner, SearchRequestObserver(this))
        searchViewModel.searchErrors.observe(viewLifecycleOwner, SearchErrorObserver(this))

        // When offers are disabled the switch is hidden and no listener is attached.
        if (OffersFeature.isEnabled()) {
            binding.filterBar.offersSwitch.setOnCheckedChangeListener(OffersSwitchListener(this))
        } else binding.filterBar.offersSwitch.visibility = View.GONE

        val filterButtonAdapter = FilterButtonAdapter()
        binding.filterBar.filterButtonRecyclerView.adapter = filterButtonAdapter
        // The adapter is local, so the filter buttons observer is its only holder of a reference.
        searchViewModel.filterButtons.observe(viewLifecycleOwner, FilterButtonsObserver(filterButtonAdapter))

        // The query and session id are set on the shared view model before feedback state is
        // observed, so the first emission the observer sees already belongs to this search.
        feedbackDelegate = FeedbackDelegate(this, filterBarViewModel, binding).also { feedback ->
            feedback.viewModel.setSearchQuery(feedback.fragment.query)
            with (feedback.viewModel) {
                sessionId = feedback.fragment.sessionId
                feedbackState.observe(feedback.fragment.viewLifecycleOwner, FeedbackObserver(feedback))
            }
        }
    }

    /**
     * The clear callbacks only reset a filter, while the select callbacks also send a filter-added
     * event.
     */
    override fun onBrandsCleared() {
        searchViewModel.setSelectedBrands(emptySet())
    }

    /**
     * Applies all settings from the combined filter sheet at once and then logs them as one event.
     */
    override fun onFiltersApplied(settings: ProductSortFilterSettings) {
        searchViewModel.setFilterSettings(settings)
        sendFilterAddedEvent()
    }

    /**
     * An empty PriceRange stands for no price filter here.
     */
    override fun onPriceRangeCleared() {
        searchViewModel.setPriceRange(PriceRange())
    }

    override fun onPriceRangeSelected(priceRange: PriceRange) {
        searchViewModel.setPriceRange(priceRange)
        sendFilterAddedEvent()
    }

    override fun onStoresCleared() {
        searchViewModel.setSelectedStores(emptySet())
    }

    override fun onStoresSelected(selectedStores: Set<String>) {
        searchViewModel.setSelectedStores(selectedStores)
        sendFilterAddedEvent()
    }

    override fun restoreOptionsMenu() {
        setHasOptionsMenu(true)
    }

    override fun onColorsSelected(selectedColors: Set<String>) {
        searchViewModel.setSelectedColors(selectedColors)
        sendFilterAddedEvent()
    }

    override fun onColorsCleared() {
        searchViewModel.setSelectedColors(emptySet())
    }

    override fun onSizesSelected(selectedSizes: Set<String>) {
        searchViewModel.setSelectedSizes(selectedSizes)
        sendFilterAddedEvent()
    }

    /**
     * A null category is passed through unchanged and is still logged as an added filter.
     */
    override fun onCategorySelected(selectedCategory: String?) {
        searchViewModel.setSelectedCategory(selectedCategory)
        sendFilterAddedEvent()
    }

    override fun onBrandsSelected(selectedBrands: Set<String>) {
        searchViewModel.setSelectedBrands(selectedBrands)
        sendFilterAddedEvent()
    }

    /**
     * Restarts the current query with default filter settings.
     */
    override fun onFiltersReset() {
        // Uses bare ProductSortFilterSettings rather than defaultSettings, so no price range from
        // the filter options is applied, and no filter event is sent.
        searchViewModel.updateSearchSettings(
                ProductSearchSettings(query = query, parameters = ProductSortFilterSettings())
        )
    }

    override fun onSortTypeSelected(sortType: SortType) {
        // Sets the sort type only when it differs from the current one, but the filter event is
        // sent either way.
        if (searchViewModel.searchSettings.value?.parameters?.sortType != sortType) searchViewModel.setSortType(sortType)
        sendFilterAddedEvent()
    }

    /**
     * The cast throws ClassCastException if the host activity is not an AppCompatActivity.
     */
    override fun onBrowseStores() {
        (activity as AppCompatActivity).supportActionBar?.s(false)
        findNavController().safeNavigate(ActionOnlyNavDirections(R.id.action_global_stores_fragment))
    }

    /**
     * Clears savedSettings and restarts with empty filters for the new query, then updates the
     * toolbar title to match.
     */
    fun searchFor(newQuery: String) {
        query = newQuery
        // Both flags are raised before the settings change so that the view model treats the
        // update as a new query and a refresh.
        searchViewModel.queryChanged = true
        searchViewModel.refreshRequested = true
        searchViewModel.searchQuery.l(query)
        searchViewModel.savedSettings = null
        searchViewModel.updateSearchSettings(
                ProductSearchSettings(query = query, parameters = ProductSortFilterSettings()),
                true
        )
        toolbarTitle = query
        updateToolbar()
    }

    fun listenForResultsLayout() {
        // A new ResultsLayoutListener is added on every call.
        binding.searchResults.addOnLayoutChangeListener(ResultsLayoutListener(this))
    }

    /**
     * Does nothing when there is no signed-in user id. The coroutine is tied to the view
     * lifecycle, so it is cancelled if the view is destroyed before findStore returns.
     */
    fun loadMatchingStore(searchQuery: String) {
        val userId = UserSession.userId.value
        if (userId != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                store = searchViewModel.findStore(searchQuery, userId)
            }
        }
    }

    /**
     * Wraps each product in a ProductItem and may insert one related-searches row. By default the
     * row goes after 32 products; with 32 or fewer products the row position is total, or the
     * product count when total is null. With 40 products and total 200 the row follows the 32nd
     * product. With 10 products and total 10 it follows the last product. With 10 products and
     * total 200 the index never reaches 199, so no row is added, and a null total or empty list
     * never adds one.
     */
    fun buildItems(products: List<Product>, relatedSearches: List<String>, total: Int?): List<ListItem> {
        val list = ArrayList<ListItem>()
        var insertAfter = 32
        if (products.size <= 32) {
            insertAfter = total ?: products.size
        }
        var relatedAdded = false
        products.forEachIndexed { index, product ->
            val searchId = searchViewModel.searchId ?: ""
            // Each item gets both the navigation handler and the analytics handler onProductClick.
            list.add(ProductItem(product, index, searchId, navigationDelegate.onProductClick, onProductClick))
            // The related searches row is added once, right after the product at insertAfter - 1.
            if (index == insertAfter - 1 && total != null && !relatedAdded && relatedSearches.isNotEmpty()) {
                list.add(RelatedSearchesItem(d1.q.g.k0(d1.q.g.k0(relatedSearches)), onRelatedSearchClick, onPageViewed))
                relatedAdded = true
            }
        }
        return list
    }

    /**
     * Duration is now minus searchStartTime, or zero when no start time was recorded. The pager
     * page is the settings page minus one, so page 3 is reported as 2, and 0 is used when there
     * are no settings.
     */
    fun sendPendingPageView() {
        pendingPageView?.let {
            val now = Date().time
            val timeTopage = now - (searchStartTime ?: now)

            AnalyticsClient.track(it.copy(
                    duration = timeTopage,
                    source = searchSource?.type,
                    impressions = seenResults,
                    pager = it.pager.copy(page = searchViewModel.searchSettings.value?.let { settings -> settings.page - 1 } ?: 0
                    )
            )
            )
            pendingPageView = null
        }
        // Cleared even when no page view was pending, so a later recordPageView does not flush
        // again.
        searchStartTime = null
    }

    fun sendFilterAddedEvent() {
        // Returns without tracking when there are no settings or no parameters yet.
        val settings = searchViewModel.searchSettings.value ?: return
        val params = settings.parameters ?: return
        // An unset sort type is reported as the RELEVANCE type.
        val sortType = params.sortType?.type ?: SortType.RELEVANCE.type
        AnalyticsClient.track(
                SearchResultPageFilterAdded(
                        params.brands.toList(),
                        params.colors.toList(),
                        settings.priceFilter(),
                        settings.rangeFilter(null),
                        params.sizes.toList(),
                        sortType,
                        params.stores.toList()
                )
        )
    }

    fun shouldUseSpellCorrection(spellCorrectedQuery: String): Boolean {
        // A missing remote config or flag counts as enabled. Spell correction is then used only
        // for a non-blank query, so "  " gives false and "shoes" gives true.
        val enabled = RemoteConfigHolder.remoteConfig?.featureFlags?.spellCorrectionEnabled ?: true
        return enabled && !spellCorrectedQuery.isBlank()
    }

    /**
     * Flushes both pending analytics events with their elapsed durations, so time on the page ends
     * at the pause.
     */
    override fun onPause() {
        super.onPause()
        sendPendingPageView()
        pendingStoreView?.let {
            val now = Date().time
            AnalyticsClient.track(it.copy(duration = now - (storeViewStartTime ?: now)))
            pendingStoreView = null
        }
        storeViewStartTime = null
        feedbackDelegate.tutorialBalloon?.run { if (s) c() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which reads query for the toolbar title and the initial
        // search.
        query = navArgs.query
    }

    /**
     * Sends any page view still pending first, then starts a new one with a fresh start time. Its
     * pager size is 30, its filters are the current parameters or the defaults, and its duration
     * stays null until sendPendingPageView fills it in.
     */
    fun recordPageView(misspelledQuery: String?, suggestedQuery: String?) {
        if (searchStartTime != null) sendPendingPageView()
        pendingPageView = SearchResultPageView(
                duration = null,
                filters = SDataFilters(
                        searchViewModel.searchSettings.value?.parameters ?: defaultSettings(),
                        "explore_filter"
                ),
                misspelledQuery = misspelledQuery,
                pager = SDataPagination(size = 30),
                related = relatedSearches,
                source = searchSource?.type,
                search_session_id = navArgs.sessionId.toString(),
                search_query = query,
                search_id = navArgs.searchId.toString(),
                suggested_query = suggestedQuery
        )
        searchStartTime = Date().time
    }

    /**
     * When filter options are loaded, the price range runs from 1 to maxPrice converted with
     * toInt, which drops any fraction of a floating value, so 249.99 becomes 249. Otherwise the
     * settings are left at their defaults.
     */
    fun defaultSettings(): ProductSortFilterSettings {
        return searchViewModel.filterOptions.value?.let {
            ProductSortFilterSettings(priceRange = PriceRange(1, it.maxPrice().toInt()))
        } ?: ProductSortFilterSettings()
    }

    /**
     * Tracks a SearchResultSearchSaleView event for the collection at the given index with the
     * current query and source, and does nothing else.
     */
    val onDealCollectionClick: (StorefrontDealCollection, Int) -> Unit = { dealCollection, index ->
        val event = SearchResultSearchSaleView(
            dealCollection.type.toString(),
            dealCollection.title,
            index,
            query,
            searchSource?.type
        )
        AnalyticsClient.track(event)
    }

    /**
     * Tracks a SearchResultSearchSaleClick event and then opens the deal collection. Navigation is
     * skipped when the collection has no store id in its meta, but the event is still sent.
     */
    val onDealCollectionView: (Boolean, StorefrontDealCollection, Boolean, Int) -> Unit =
        { featured, dealCollection, fromSearch, index ->
            val event = SearchResultSearchSaleClick(
                dealCollection.type.toString(),
                dealCollection.title,
                index,
                query,
                searchSource?.type
            )
            AnalyticsClient.track(event)

            val listingId = dealCollection.meta?.storeId
            // Header title by the position of the collection type in its enum.
            val headerTitle = when (dealCollection.type?.ordinal) {
                // Formats the category name into the title, using an empty string when meta or the
                // name is null.
                0 -> context?.getString(
                    R.string.store_search_results_store_front_category_sale_title
                )?.format(dealCollection.meta?.categoryName.orEmpty())
                1 -> context?.getString(R.string.store_search_results_store_front_offers_title)
                2 -> dealCollection.title
                else -> context?.getString(R.string.store_search_results_store_front_sale_title)
            }
            listingId?.let {
                // The store category entry uses empty strings when the title or category id is
                // null.
                val entry = StoreCategoryItem(dealCollection.title.orEmpty(), null, dealCollection.categoryId.orEmpty())
                findNavController().safeNavigate(
                        StorefrontDealCollectionArgs(
                                it,
                                entry,
                                headerTitle,
                                null,
                                null,
                                null,
                                featured,
                                fromSearch
                        )
                )
            }
        }

    /**
     * The lambda parameter query shadows the property: the event carries the current page query
     * through this.query, while the clicked query is passed on to navigationDelegate.onSearch.
     */
    val onRelatedSearchClick: (String, List<SDataRelatedSearch>) -> Unit =
        { query, searches ->
            val event = SearchResultRelatedSearchesClick(searches, searchSource?.type, seenResults, this.query)
            AnalyticsClient.track(event)

            navigationDelegate.onSearch(query)
        }

    /**
     * Restarts the current query with empty filters, as onFiltersReset does.
     */
    val onResetSearch: () -> Unit = {
        searchViewModel.updateSearchSettings(
                ProductSearchSettings(query = query, parameters = ProductSortFilterSettings())
        )
    }

    val onFeedbackClick: () -> Unit = {
        filterBarViewModel.dismissFeedback()
    }

    /**
     * Navigates to the store first and then tracks the click. The click is reported with the
     * "icon" and "carousel" values and the related stores collected so far.
     */
    val onStoreClick: (Store, Int) -> Unit = { store, index ->
        navigationDelegate.onStoreClick(store.storeId)
        val basicInformation = StoreBasicInfo(store.storeId, store.name, store.checkoutState, store.url)
        val additionalInformation = AdditionalStoreInfo(store.maxCashbackRate(), store.dealCount(), store.cashbackLabel().toString(),
                promotion_packed = store.cashbackOffer?.promotionPacked, promotion_unpacked = store.cashbackOffer?.promotionUnpacked)
        val result = SDataStoreResult(
            basicInformation.checkoutState,
            basicInformation.name,
            basicInformation.name,
            index,
            basicInformation.storeId
        )
        AnalyticsClient.track(SearchResultStoreClick(
            result,
            query,
            "icon",
            "carousel",
            additionalInformation,
            relatedStores,
            searchSource?.type
        ))
    }

    /**
     * Flushes the previous pending store view with its duration, records this store in
     * relatedStores, and then makes a new pending event with a fresh start time. The event holds
     * the store matched by loadMatchingStore, at index 0, rather than the viewed store, and it is
     * empty when no match has loaded yet.
     */
    val onStoreView: (Store, Int) -> Unit = { store, index ->
        if (storeViewStartTime != null && pendingStoreView != null) {
            val now = Date().time
            val timeTopage = now - (storeViewStartTime ?: now)
            AnalyticsClient.track(pendingStoreView!!.copy(duration = timeTopage))
            pendingStoreView = null
        }
        storeViewStartTime = null
        relatedStores.add(SDataRelatedStore(index, store.name, store.storeId))
        val storeData = this.store?.toSDataVersion(0)
        val additionalData = AdditionalStoreInfo(store.maxCashbackRate(), store.dealCount(), store.cashbackLabel().toString(),
                promotion_packed = store.cashbackOffer?.promotionPacked, promotion_unpacked = store.cashbackOffer?.promotionUnpacked)

        val event = SearchResultStoreView(listOfNotNull(storeData), null,
                relatedStores, query, navArgs.sessionId.toString(), additionalData,
                searchSource?.type)
        pendingStoreView = event
        storeViewStartTime = Date().time
    }

    /**
     * A null label becomes an empty string.
     */
    private fun Store.toSDataVersion(index: Int): SDataStoreResult {
        return SDataStoreResult(
            checkoutState,
            label.orEmpty(),
            name,
            index,
            storeId
        )
    }

    /**
     * Marks the pending page view as reached only once; it does nothing when no page view is
     * pending.
     */
    val onPageViewed: () -> Unit = {
        val view = pendingPageView
        if (view != null && !view.reached) {
            pendingPageView = view.copy(reached = true)
        }
    }

    /**
     * Increments pagesLoaded on the pending page view, so 2 becomes 3. A page view without a pager
     * gets a new one at the current count of 0, and with no pending view the field stays null.
     */
    val onNextPage: () -> Unit = {
        val view = pendingPageView
        val pagesLoaded = view?.pager?.pagesLoaded ?: 0
        pendingPageView = view?.copy(
                pager = view.pager?.copy(pagesLoaded = pagesLoaded + 1)
                        ?: SDataPagination(pagesLoaded = pagesLoaded))
    }

    /**
     * Starts feedback in the shared view model before opening the feedback screen with the
     * explore-search source.
     */
    val onRefresh: () -> Unit = {
        filterBarViewModel.startFeedback()
        findNavController().safeNavigate(
                SearchFeedbackArgs(FeedbackInterceptFragment.Source.EXPLORE_SEARCH.value))
    }

    /**
     * Logs the click with the current filters, or the defaults when there are no settings. A
     * missing suggested query is sent as an empty string, and the image entry is added only when
     * the product has an image URL.
     */
    val onProductClick: (Product, Int) -> Unit = { product, index ->
        val currentSettings: ProductSortFilterSettings = searchViewModel.searchSettings.value?.parameters ?: defaultSettings()
        val filters = SDataFilters(currentSettings, "explore_filter")
        val dorbeToImage = product.dorbeTo?.imageUrl?.let { SDataDorbeTo(it) }

        AnalyticsClient.track(SearchResultView(
            query,
            navArgs.searchId.toString(),
            relatedSearches,
            searchSource?.type,
            product.dealId,
            navArgs.sessionId.toString(),
            navArgs.suggestedQuery ?: "",
            lastSearchQuery,
            index,
            SdataProduct(product, 0),
            filters,
            dorbeToImage
        ))
    }

    /**
     * Each opener runs only when no sheet is showing. It builds its sheet from the current
     * settings, falling back to defaults or empty sets, and shows it with childFragmentManager
     * under an empty tag.
     */
    val filterSheetCallback = object : FilterSheetCallback {
        override fun onPriceClicked() {
            if (isBottomSheetHidden()) {
                // The initial range is the selected one or the default; the max price is null when
                // filter options are not loaded.
                activeBottomSheet = PriceSheet.newInstance(
                        searchViewModel.searchSettings.value?.parameters?.priceRange ?: defaultSettings().priceRange,
                        searchViewModel.filterOptions.value?.let { it.maxPrice() })
                activeBottomSheet?.show(childFragmentManager, "")
            }
        }

        override fun onSizeClicked() {
            if (isBottomSheetHidden()) {
                activeBottomSheet = SizeSheet.newInstance(searchViewModel.searchSettings.value?.parameters ?: defaultSettings(), searchViewModel.filterOptions.value)
                activeBottomSheet?.show(childFragmentManager, "")
            }
        }

        override fun onSortClicked() {
            if (isBottomSheetHidden()) {
                activeBottomSheet = SortSheet.newInstance(searchViewModel.searchSettings.value?.parameters?.sortType ?: SortType.RELEVANCE)
                activeBottomSheet?.show(childFragmentManager, "")
            }
        }

        override fun onAllFiltersClicked() {
            if (isBottomSheetHidden()) {
                // Passes the current parameters along with the full search settings, or empty
                // settings when there are none.
                activeBottomSheet = FilterSheet.create(searchViewModel.searchSettings.value?.parameters ?: defaultSettings(), searchViewModel.searchSettings.value ?: ProductSearchSettings(), searchViewModel.filterOptions.value, null)
                activeBottomSheet?.show(childFragmentManager, "")
            }
        }

        override fun onBrandClicked() {
            if (isBottomSheetHidden()) {
                activeBottomSheet = BrandSheet.newInstance(searchViewModel.filterOptions.value?.brands?.toSet() ?: emptySet(),
                        searchViewModel.searchSettings.value?.parameters?.brands ?: emptySet())
                activeBottomSheet?.show(childFragmentManager, "")
            }
        }

        override fun onStoreClicked() {
            if (isBottomSheetHidden()) {
                activeBottomSheet = StoreSheet.newInstance(searchViewModel.filterOptions.value?.stores?.toSet() ?: emptySet(),
                        searchViewModel.searchSettings.value?.parameters?.stores ?: emptySet())
                activeBottomSheet?.show(childFragmentManager, "")
            }
        }

        override fun onColorClicked() {
            if (isBottomSheetHidden()) {
                activeBottomSheet = ColorSheet.newInstance(searchViewModel.filterOptions.value?.colors.orEmpty(),
                        searchViewModel.searchSettings.value?.parameters?.colors ?: emptySet())
                activeBottomSheet?.show(childFragmentManager, "")
            }
        }

        override fun onDealsClicked() {}

        override fun onCategoryClicked() {
            if (isBottomSheetHidden()) {
                // Reads savedSettings rather than the current search settings, and sends
                // categoriesAvailable as false when there are no filter options.
                activeBottomSheet = CategorySheet.newInstance(ProductSearchSheetArgs(searchViewModel.filterOptions.value?.suggestedCategories, searchViewModel.filterOptions.value?.categoriesAvailable ?: false, searchViewModel.savedSettings ?: ProductSearchSettings(),
                        searchViewModel.searchSettings.value?.parameters?.category, categoryId = searchViewModel.categoryId))
                activeBottomSheet?.show(childFragmentManager, "")
            }
        }

        override fun onOffersClicked() {}
    }

    /**
     * True when no sheet was opened yet (null != false) or the last one is dismissed; false only
     * when isDismissed returns false.
     */
    private fun isBottomSheetHidden() = activeBottomSheet?.isDismissed() != false
}
