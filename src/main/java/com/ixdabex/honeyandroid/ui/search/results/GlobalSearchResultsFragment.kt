/*
 * Shows product search results for a query taken from the navigation arguments and runs every
 * search through a fragment-scoped view model. Filter bar taps open one filter dialog at a time,
 * and that dialog's listener callback writes the chosen settings back into the view model and logs
 * a filter event. Results, filter options and store results come back through LiveData observers
 * registered in onViewCreated. Page-view and store-view analytics events are built when content is
 * shown, changed by scroll and related-search callbacks, and sent with their duration when
 * replaced or when the fragment stops.
 */
package com.ixdabex.honeyandroid.ui.search.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.SdataTracker
import app.ui2.BaseActionBarFragment
import brands.filter.BrandFilterDialog
import ui.dialog.ColorFilterSheet
import app.category.filter.ProductCategoryFilterDialog
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.contracts.StorefrontDealCollection
import com.ixdabex.honeyandroid.api.honey.contracts.StorefrontDealCollectionType
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.api.honey.model.SortType
import com.ixdabex.honeyandroid.api.honey.model.Store
import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import com.ixdabex.honeyandroid.sdata.SDataFilters
import com.ixdabex.honeyandroid.sdata.SDataPagination
import com.ixdabex.honeyandroid.sdata.SDataStoreResult
import com.ixdabex.honeyandroid.sdata.events.AdditionalStoreInfo
import com.ixdabex.honeyandroid.sdata.events.SDataRelatedStore
import com.ixdabex.honeyandroid.sdata.events.SearchResultPageFilterAdded
import com.ixdabex.honeyandroid.sdata.events.SearchResultPageView
import com.ixdabex.honeyandroid.sdata.events.SearchResultRelatedSearchesClick
import com.ixdabex.honeyandroid.sdata.events.SearchResultSearchSaleClick
import com.ixdabex.honeyandroid.sdata.events.SearchResultSearchSaleView
import com.ixdabex.honeyandroid.sdata.events.SearchResultStoreClick
import com.ixdabex.honeyandroid.sdata.events.SearchResultStoreView
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange
import com.ixdabex.honeyandroid.ui.product.search.feedback.FeedbackInterceptFragment
import com.ixdabex.honeyandroid.ui.store.StoreCategoryItem
import unnamed.SwitchingObserver
import app.databinding.StoresBinding as GlobalSearchResultsFragmentBinding
import app.decoration.GridSpacingItemDecoration
import fragments.isDismissed
import app.format.DensityUtils
import feedback.FeedbackConfirmationDialog
import feedback.FeedbackInterceptViewModel
import ui.filter.FilterAdapter
import fragments.canModifyUi
import kotlinx.coroutines.launch
import app.inappbrowser.genericbrowser.ObserverWrapper
import app.util2.CrashLogger
import app.util2.LogLevel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import navigation.navigateSafely
import app.observers2.CopyClickListener
import app.observers.LiveDataObserver
import observers.ObserverDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import app.pricefilter.PriceRangeFilterSheet
import app.productTile.ExploreType
import app.productTile.ProductTileViewModel
import app.productsearch.FilterBar
import app.productsearch.FilterBarLabels
import app.productsearch.ProductSearchSettings
import app.productsearch.sliderMaxPrice
import app.relatedsearch.RelatedSearchViewModel
import app.search.observers.FeedbackDialogLauncher as FeedbackDelegate
import app.search.observers.GlobalSearchResultsFragmentArgs
import app.search.observers.GlobalSearchResultsViewModel
import app.search.observers.NavigationDelegate
import app.search.observers.ProductItemClickAction
import app.search.observers.SearchMenuItemClickListener
import app.search.observers.SearchResultsObserver
import com.ixdabex.honeyandroid.sdata.SDataSearchType as SearchType
import com.ixdabex.honeyandroid.sdata.events.SDataRelatedSearch
import app.search.observers.ToFeedbackInterceptAction
import app.search.observers.ToStorefrontSearchResultAction
import app.sizefilter.ProductSizeFilterDialogFragment
import app.productsort.SortAndFilterDialogFragment
import app.sortsheet.ProductSortSheet
import app.storefilter.StoreFilterDialogFragment
import java.util.Date
import com.ixdabex.honeyandroid.sdata.SdataEvent

/*** Fragment that shows search results based on a given search query.*/
class GlobalSearchResultsFragment : BaseActionBarFragment(),
    ProductSortSheet.ProductSortListener,
    SortAndFilterDialogFragment.FilterResultListener,
    PriceRangeFilterSheet.PriceRangeFilterListener,
    ColorFilterSheet.ColorSelectionListener,
    BrandFilterDialog.BrandFilterDialogCallback,
    ProductSizeFilterDialogFragment.SizeFilterListener,
    ProductCategoryFilterDialog.CategorySelectionListener,
    StoreFilterDialogFragment.Listener,
    FeedbackConfirmationDialog.ConfirmationListener {
    /**
     * Obtained with activityViewModels, so this instance is shared with other fragments of the
     * same activity; the fragment records feedback views and clicks on it.
     */
    val feedbackViewModel: FeedbackInterceptViewModel by activityViewModels()

    /**
     * Scoped to this fragment through Koin and kept across configuration changes, which is what
     * lets onCreateView find existing settings and skip a repeat search.
     */
    val searchViewModel: GlobalSearchResultsViewModel by viewModel()

    /**
     * Assigned in onViewCreated; onStop reads its balloon, so the view must have been created
     * before the fragment stops.
     */
    lateinit var feedbackDelegate: FeedbackDelegate

    /**
     * Assigned in onCreateView and read by onViewCreated to set up the grid, the filter header and
     * the feedback delegate.
     */
    lateinit var binding: GlobalSearchResultsFragmentBinding

    /**
     * Screen tracking fires only when the tracker's current screen differs, so resuming again on
     * this screen sends nothing. Example: coming from screen "x", previousScreen becomes "x" and
     * currentScreen becomes "global_search_results" with a fresh start date.
     */
    override fun onResume() {
        super.onResume()
        // Requested on every resume so onCreateOptionsMenu runs and adds the search action.
        setHasOptionsMenu(true)
        val screenName = "global_search_results"
        // The tracker is resolved from the global Koin context, not injected into the fragment.
        val tracker = GlobalContext.get().get<SdataTracker>()
        if (screenName != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenStart = date
            tracker.screenListener.trackScreen(screenName)
            CrashLogger.log("ScreenView: " + screenName, LogLevel.BREADCRUMB)
        }
    }

    /**
     * Pending analytics events are sent here so their durations end when the fragment leaves the
     * screen. The page view goes before the store view, and both clear their start times.
     */
    override fun onStop() {
        super.onStop()

        // Flush page view event
        flushPageView()
        // Flush store view event
        flushStoreView()
        // An open feedback tooltip is closed so it does not stay over the next screen.
        val tooltip = feedbackDelegate.feedbackBalloon
        if (tooltip?.isShowing == true) {
            tooltip.dismiss()
        }
    }

    /************************************************************ Arguments ***********************************************************/
    val navArgs: GlobalSearchResultsFragmentArgs by navArgs()

    /*********************************************************** Data Fetching **********************************************************/

    val pendingViews = ArrayList<Any>()

    // Preserve selected store search result page item to send a bulk sdata event
    val relatedStoreEntries = ArrayList<SDataRelatedStore>()

    /**
     * The size of this list, when logSearchResultPageView runs, is the product count reported in
     * the page view event.
     */
    val displayedProducts = ArrayList<Product>()

    /**
     * Set from the navigation argument in onCreate and replaced by performSearch; every search
     * request and analytics event uses the current value.
     */
    var searchQuery: String = ""
    /**
     * String form of the navigation argument's search source, set in onCreateView; it is sent as
     * the page name and search source in events.
     */
    var searchIndex: String = ""
    var searchIndexSuffix: String? = null

    /**
     * Kept up to date by the searchedStore observer. When non-null, it is reported as the
     * position-0 store result in store view events.
     */
    var selectedStore: Store? = null
    var lastQuery = ""
    val appliedFilters = LinkedHashSet<String>()

    var lastQueryValue = ""

    var retryCount = 0

    /**
     * The most recently shown filter dialog; canShowDialog checks it so a second filter dialog
     * cannot stack on top.
     */
    var activeDialog: DialogFragment? = null

    /**
     * Its value goes into every search analytics event; while null, those fields are sent as null.
     */
    var searchType: SearchType? = null

    /**
     * Passed as-is into each new page view event.
     */
    var relatedItems: ArrayList<SDataRelatedSearch>? = null

    var searchContext: app.store2.ProductFragment? = null

    companion object {
        /** Products per results page, as the page view event reports it. */
        const val PAGE_SIZE_LIMIT = 30
    }

    /**
     * Created in onCreateView; the store click and related search click lambdas navigate through
     * it.
     */
    lateinit var navigationDelegate: NavigationDelegate

    /**
     * The query is read here, before onCreateView, because view creation uses it as the title and
     * as the initial search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchQuery = navArgs.query
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        title = searchQuery
        val binding = GlobalSearchResultsFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        // Lets the data binding layout observe LiveData with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        this.searchIndex = navArgs.searchSource.toString()
        this.searchIndexSuffix = navArgs.sourcePage

        // Reassigned on each view creation with labels built from this fragment's resources.
        searchViewModel.filterState = FilterBarLabels(resources)

        // The view model's query is only seeded when it is empty. A recreated view therefore keeps
        // a query already changed by performSearch instead of going back to the navigation
        // argument.
        if (searchViewModel.currentSearchQuery.value.isNullOrEmpty()) {
            val viewModel = searchViewModel
            viewModel.isSearchTriggered = true
            viewModel.isNewQuery = true
            viewModel.searchQuery.value = searchQuery
        }

        // The initial search runs only when no settings exist. After a configuration change the
        // retained view model already holds settings, so no duplicate request is made.
        if (searchViewModel.settings.value == null) {
            searchViewModel.search(
              ProductSearchSettings(query = searchQuery, searchContext = buildDefaultSettings()),
            )
        }

        navigationDelegate = NavigationDelegate(this, searchViewModel)

        return binding.root
    }

    /**
     * Default filter settings: once filter options are loaded, the price range runs from 1 to the
     * slider maximum, converted with toInt. Example: a slider maximum of 250 gives PriceRange(1,
     * 250). Without options, the plain defaults are used.
     */
    fun buildDefaultSettings(): ProductSortFilterSettings {
        val filterOptions = searchViewModel.filterOptions.value
        return if (filterOptions != null) {
            ProductSortFilterSettings(
              priceRange = PriceRange(1, sliderMaxPrice(filterOptions).toInt())
            )
        } else {
            ProductSortFilterSettings()
        }
    }

    /**
     * Wraps each product in a tile view model and inserts at most one related-search block after
     * the product at index minCount - 1. Examples: 40 products with trigger 10 place it after the
     * 32nd product; 20 products with trigger 10 place it after the 10th. With a null trigger, or a
     * trigger of 0 or above the product count, the block is never added.
     */
    fun buildProductItems(
        products: List<Product>, relatedItems: List<String>, relatedSearchTriggerIndex: Int?,
    ): ArrayList<Any> {
        val items = ArrayList<Any>()
        // The related searches go after the last product of the first page, at most after the 32nd product
        val minCount = if (products.size > 32) 32 else relatedSearchTriggerIndex ?: products.size
        var relatedAdded = false
        products.forEachIndexed { index, product ->
            val sessionId = searchViewModel.sessionId.orEmpty()
            val tile = ProductTileViewModel(
              product,
              sessionId,
              ProductItemClickAction(this, product, index),
            )
            tile.exploreType = ExploreType.EXPLORE_SEARCH_ALL
            items += tile
            if (index == minCount - 1 && relatedSearchTriggerIndex != null && !relatedAdded) {
                // An empty related list adds no block, and a later index cannot add one either,
                // because only index minCount - 1 matches.
                if (relatedItems.isNotEmpty()) {
                    // The two callbacks let the block report related-search clicks and mark the
                    // pending page view as having shown related searches.
                    items += RelatedSearchViewModel(
                        relatedItems.toMutableList().toMutableList(), onRelatedSearchClicked, onPageViewComplete
                    )
                    relatedAdded = true
                }
            }
        }
        return items
    }

    /**
     * Starts a fresh search for a new query with empty filter settings. It flags the search as a
     * new query, clears the initial settings that the category dialog falls back on, and then
     * updates the action bar title.
     */
    fun performSearch(query: String) {
        searchQuery = query

        val viewModel = searchViewModel
        viewModel.isSearchTriggered = true
        viewModel.isNewQuery = true
        viewModel.searchQuery.value = searchQuery
        searchViewModel.initialSearchSettings = null

        searchViewModel.search(
          ProductSearchSettings(query = searchQuery, searchContext = ProductSortFilterSettings()),
          true
        )

        title = searchQuery
        applyActionBarConfig()
    }

    /**
     * Both conditions must hold: the remote config flag must be on and the correction must contain
     * non-whitespace text. Example: a correction of "  " returns false.
     */
    fun shouldShowSpellCorrection(queryCorrection: String): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("shouldDisplaySearchSpellCorrections") && !queryCorrection.isBlank()
    }

    /**
     * Runs only when the user repository's email LiveData currently holds a value. The update runs
     * in the view lifecycle scope, so it is cancelled with the view, and it must be called while a
     * view exists. It passes the current searchQuery, the new query and that email to the
     * repository.
     */
    fun updateRecentSearch(query: String) {
        val currentQuery = searchViewModel.userRepository.observeEmail().value
        if (currentQuery != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                searchViewModel.searchRepository.updateRecentSearch(searchQuery, query, currentQuery)
            }
        }
    }

    // A new filter dialog is only opened when none is showing
    private fun canShowDialog(): Boolean {
        val dialog = activeDialog
        // A dialog that has been dismissed no longer blocks a new one.
        return dialog == null || dialog.isDismissed()
    }

    // *** region callbacks **

    override fun onSortTypeSelected(sortType: SortType) {
        // The sort type is only pushed when it differs from the current one, but the filter event
        // is logged either way.
        val sortTypeChanged = searchViewModel.settings.value?.searchContext?.sortType != sortType
        if (sortTypeChanged) {
            searchViewModel.setSortType(sortType)
        }
        logFilterAdded()
    }

    /**
     * Like the other selection callbacks, this updates the view model first and then logs a filter
     * event built from the settings the view model then holds.
     */
    override fun onSizesSelected(selectedSizes: Set<String>) {
        searchViewModel.setSizes(selectedSizes)
        logFilterAdded()
    }

    override fun onColorsSelected(selectedColors: Set<String>) {
        searchViewModel.setColors(selectedColors)
        logFilterAdded()
    }

    override fun onFilterApplied(newFilters: ProductSortFilterSettings) {
        searchViewModel.applySettings(newFilters)
        logFilterAdded()
    }

    /**
     * Dismissing the combined sort and filter dialog reruns the search with empty filter settings
     * for the current query.
     */
    override fun onFilterDismissed() {
        searchViewModel.search(
          ProductSearchSettings(query = searchQuery, searchContext = ProductSortFilterSettings()),
        )
    }

    override fun onStoresSelected(selectedStores: LinkedHashSet<String>) {
        searchViewModel.setStores(selectedStores)
        logFilterAdded()
    }

    /**
     * Clearing the stores does not log a filter event, unlike selecting them.
     */
    override fun onFilterCleared() {
        searchViewModel.setStores(emptySet())
    }

    override fun onCategorySelected(category: String?) {
        searchViewModel.updateCategory(category)
        logFilterAdded()
    }

    override fun onBrandsApplied(newSelectedBrands: Set<String>) {
        searchViewModel.setRetailers(newSelectedBrands)
        logFilterAdded()
    }

    override fun onBrandsCleared() {
        searchViewModel.setRetailers(emptySet())
    }

    override fun onPriceRangeApplied(range: PriceRange) {
        searchViewModel.setPriceRange(range)
        logFilterAdded()
    }

    /**
     * Cancelling the price sheet resets the range to PriceRange's defaults.
     */
    override fun onCancel() {
        searchViewModel.setPriceRange(PriceRange())
    }

    override fun onColorsCleared() {
        searchViewModel.setColors(emptySet())
    }

    /**
     * Hides the up arrow and pops back to explore_tab, leaving that destination on the stack.
     */
    override fun onConfirm() {
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        findNavController().popBackStack(R.id.explore_tab, false)
    }

    /**
     * Sets the related-search flag on the pending page view once; it does nothing when no page
     * view is pending or the flag is already true.
     */
    val onPageViewComplete: () -> Unit = {
        val currentPageView = pageView
        if (currentPageView != null && !currentPageView.related_search_view) {
            pageView = currentPageView.copy(related_search_view = true)
        }
    }

    /**
     * Counts one more page scrolled in the pending page view, for example views 2 becomes 3. When
     * nothing is pending, it stays null.
     */
    val onPageAdvance: () -> Unit = {
        val current = pageView
        val scrollCount = current?.pagination?.views ?: 0
        pageView = if (current != null) {
            val pagination = current.pagination.copy(views = scrollCount + 1)
            current.copy(pagination = pagination)
        } else {
            null
        }
    }

    /**
     * Lets the shared feedback view model count a view each time the filters refresh.
     */
    val onFilterRefresh: () -> Unit = {
        feedbackViewModel.recordView()
    }

    /**
     * Each handler opens its dialog only when canShowDialog allows it, records the dialog in
     * activeDialog and seeds it from the current settings. When no settings exist yet, it falls
     * back to buildDefaultSettings or empty selections.
     */
    val filterListener: FilterBar.FilterBarCallbacks = object : FilterBar.FilterBarCallbacks {
        override fun onSizeChanged() {
            if (canShowDialog()) {
                val parameters = searchViewModel.settings.value?.searchContext ?: buildDefaultSettings()
                activeDialog = ProductSizeFilterDialogFragment.newInstance(parameters, searchViewModel.filterOptions.value)
                activeDialog?.show(childFragmentManager, "")
            }
        }

        override fun onMainSelected() {
            if (canShowDialog()) {
                val currentSettings = searchViewModel.settings.value?.searchContext ?: buildDefaultSettings()
                // The combined dialog receives both the sort/filter part and the full search
                // settings, with a blank ProductSearchSettings when none exist.
                val currentSettings2 = searchViewModel.settings.value ?: ProductSearchSettings()
                activeDialog = SortAndFilterDialogFragment.Factory.newInstance(
                  currentSettings, currentSettings2, searchViewModel.filterOptions.value, null
                )
                activeDialog?.show(childFragmentManager, "")
            }
        }

        override fun onBrandChanged() {
            if (canShowDialog()) {
                // Brand choices come from the loaded filter options; without options the dialog
                // gets an empty set.
                val brandNames = searchViewModel.filterOptions.value?.brands?.toSet() ?: emptySet()
                val selectedBrands =
                  searchViewModel.settings.value?.searchContext?.selectedBrands ?: emptySet()
                activeDialog = BrandFilterDialog.BrandFilterDialogFactory.newInstance(brandNames, selectedBrands)
                activeDialog?.show(childFragmentManager, "")
            }
        }

        override fun onReset() {
        }

        // The category dialog is configured only through its argument Bundle. The keys written
        // here must match the ones the dialog reads, and the root path override is always sent as
        // null.
        override fun onCategoryChanged() {
            if (canShowDialog()) {
                val suggestedCategories = searchViewModel.filterOptions.value?.suggestedCategories
                val multipleTopLevelCategories =
                  searchViewModel.filterOptions.value?.multipleTopLevelCategories ?: false
                // Falls back to blank settings when performSearch has cleared the initial ones or
                // none were set.
                val initialSearchSettings = searchViewModel.initialSearchSettings ?: ProductSearchSettings()
                val selectedPath =
                  searchViewModel.settings.value?.searchContext?.selectedCategory
                val selectedStoreId = searchViewModel.storeId
                val dialog = ProductCategoryFilterDialog()
                val bundle = Bundle()
                bundle.putBoolean("multiple_top_level_categories", multipleTopLevelCategories)
                bundle.putParcelable("suggested_categories", suggestedCategories)
                bundle.putParcelable("initial_search_settings", initialSearchSettings)
                bundle.putString("selected_path", selectedPath)
                bundle.putString("selected_store_id", selectedStoreId)
                bundle.putString("root_path_override", null)
                dialog.arguments = bundle
                activeDialog = dialog
                dialog.show(childFragmentManager, "")
            }
        }

        override fun onDismiss() {
        }

        override fun onPriceChanged() {
            if (canShowDialog()) {
                val priceRange =
                  searchViewModel.settings.value?.searchContext?.priceRange
                    ?: buildDefaultSettings().priceRange
                val filterOptions = searchViewModel.filterOptions.value
                activeDialog = PriceRangeFilterSheet.PriceRangeFilterSheetFactory.newInstance(
                  priceRange, if (filterOptions != null) sliderMaxPrice(filterOptions) else null
                )
                activeDialog?.show(childFragmentManager, "")
            }
        }

        override fun onSortChanged() {
            if (canShowDialog()) {
                // With no settings yet, the sheet opens on RELEVANCE.
                val sortType =
                  searchViewModel.settings.value?.searchContext?.sortType ?: SortType.RELEVANCE
                activeDialog = ProductSortSheet.Companion.Factory.newInstance(sortType)
                activeDialog?.show(childFragmentManager, "")
            }
        }

        override fun onStoreChanged() {
            if (canShowDialog()) {
                val searchStore = searchViewModel.filterOptions.value?.stores?.toSet() ?: emptySet()
                val selectedStores = searchViewModel.settings.value?.searchContext?.selectedStores
                  ?: emptySet()
                activeDialog = StoreFilterDialogFragment.newInstance(searchStore, selectedStores)
                activeDialog?.show(childFragmentManager, "")
            }
        }

        override fun onColorChanged() {
            if (canShowDialog()) {
                val availableColors = searchViewModel.filterOptions.value?.colors ?: emptyList()
                val selectedColors = searchViewModel.settings.value?.searchContext?.selectedColors
                  ?: emptySet()
                activeDialog = ColorFilterSheet.ColorFilterSheetFactory.newInstance(availableColors, selectedColors)
                activeDialog?.show(childFragmentManager, "")
            }
        }
    }
    // ** end region filter changes **

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is left empty when canModifyUi reports the UI can't be changed.
        if (!canModifyUi()) {
            return
        }
        inflater.inflate(R.menu.explore_appbar_menu, menu)
        menu.findItem(R.id.explore_search).setOnMenuItemClickListener(SearchMenuItemClickListener(this, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Outer spacing is 0 px and the between-item spacing is 8 dp converted to pixels, for a
        // 2-column grid.
        val spacing = DensityUtils.dpToPx(0)
        val halfSpacing = DensityUtils.dpToPx(8)
        // Setup grid
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(true, 2, spacing, 0, halfSpacing))
        binding.recyclerView.adapter = null

        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // registered again with the next view.
        searchViewModel.filterOptions.observe(viewLifecycleOwner, CopyClickListener(15, this))
        searchViewModel.searchResults.observe(viewLifecycleOwner, ObserverWrapper(11, this))
        searchViewModel.collectionPage.observe(viewLifecycleOwner, SearchResultsObserver(this, 1))
        // Keeps selectedStore current for the store view events built in onStoreViewed.
        searchViewModel.searchedStore.observe(viewLifecycleOwner) { selectedStore = it }
        searchViewModel.storeSaleSearchResult.observe(viewLifecycleOwner, SwitchingObserver(16, this))
        searchViewModel.combinedStoreResults.observe(viewLifecycleOwner, ObserverDispatcher(17, this))

        // set up main filter bar list items
        val filterAdapter = FilterAdapter(0)
        binding.headerLayout.recyclerView.adapter = filterAdapter
        // Page actions update the filter bar adapter installed on the header list.
        searchViewModel.pageActionsLive.observe(viewLifecycleOwner, SwitchingObserver(15, filterAdapter))

        // The feedback delegate needs the binding, so it is created only after the view exists;
        // its shared view model is tagged with the query and page name.
        val delegate = FeedbackDelegate(this, feedbackViewModel, binding)
        feedbackDelegate = delegate
        val viewModel = delegate.feedbackSharedViewModel
        viewModel.searchTerm = searchQuery
        viewModel.pageName = searchIndex
        viewModel.mutableEvent.observe(viewLifecycleOwner, LiveDataObserver(12, delegate))
    }

    /*********************************************************** Event Tracking *********************************************************/

    // Preserve the current page view event through the course of view creation
    var pageView: SearchResultPageView? = null

    // Preserved the timestamp of the start of the current page view event
    var pageViewStartTime: Long? = null

    // Preserve the current store view event through the course of view creation
    var storeView: SearchResultStoreView? = null

    // Preserve the timestamp of the start of the current store view event
    var storeViewStartTime: Long? = null

    var pendingRefresh: Boolean = false

    var hasResults = false

    var resultCount = 0

    /** Fired when a store result related to the search result is viewed. */
    val onStoreViewed: (Store, Int) -> Unit = { store, position ->
        // Check if we have a store view active
        if (storeViewStartTime != null) {
            // The previous store view is sent before the new store is added. Example: after
            // viewing A at 0 and then B at 1, B's call sends A's pending event, clears the
            // entries, and then adds B.
            flushStoreView()
        }

        // Store the current store
        relatedStoreEntries += SDataRelatedStore(position, store.name, store.storeId)

        val selected = selectedStore
        val selectedResult = if (selected != null) {
            // The searched store is always reported at position 0, with its checkout state
            // converted to a string.
            SDataStoreResult(selected.checkoutState?.toString(), selected.name, 0, selected.storeId)
        } else {
            null
        }

        // Prepare for the next store view event
        val additionalStoreInfo = AdditionalStoreInfo(
          store.avgPercentSavings,
          store.publicCouponCount,
          store.storeInsightsCouponSuccessLevel?.name,
          offer_min = store.currentCashbackOffer?.minPercent?.toFloat(),
          offer_max = store.currentCashbackOffer?.maxPercent?.toFloat()
        )

        // Log the related store result summary
        storeView = SearchResultStoreView(
          if (selectedResult != null) listOf(selectedResult) else emptyList(),
          null,
          relatedStoreEntries,
          searchQuery,
          searchIndex,
          additionalStoreInfo = additionalStoreInfo,
          searchPageType = searchType?.value
        )
        storeViewStartTime = Date().time
    }

    /** Fired when a related store search result is tapped. */
    val onStoreClicked: (Store, Int) -> Unit = { store, position ->
        navigationDelegate.onStoreClick(store.storeId)
        val basicInfo = StoreBasicInfo(store.storeId, store.name, store.checkoutState)

        // Generate the additional store search information
        val additionalStoreInfo = AdditionalStoreInfo(
          store.avgPercentSavings,
          store.publicCouponCount,
          store.storeInsightsCouponSuccessLevel?.name,
          offer_min = store.currentCashbackOffer?.minPercent?.toFloat(),
          offer_max = store.currentCashbackOffer?.maxPercent?.toFloat()
        )
        SdataTracker.sendEvent(
          SearchResultStoreClick(
            SDataStoreResult(
              basicInfo.checkoutState?.toString(), basicInfo.name, position, basicInfo.storeId
            ),
            searchQuery,
            "icon",
            "carousel",
            additionalStoreInfo,
            relatedStoreEntries,
            searchType?.value
          )
        )
    }

    /** Fired when a related search result is tapped. */
    val onRelatedSearchClicked: (String, List<SDataRelatedSearch>) -> Unit = { query, relatedSearches ->
        SdataTracker.sendEvent(
          SearchResultRelatedSearchesClick(relatedSearches, searchType?.value, search_term = searchQuery)
        )
        navigationDelegate.onSuggestionClick(query)
    }

    /** Fired when a sale belonging to a store on the store carousel has been displayed. */
    val onStoreDealViewed: (StorefrontDealCollection, Int) -> Unit = { storeDeal, position ->
        SdataTracker.sendEvent(
          SearchResultSearchSaleView(
            storeDeal.collectionType.toString(), storeDeal.collectionTitle, position, searchQuery, searchType?.value
          )
        )
    }

    /** Fired when a sale belonging to a store has been clicked. */
    val onStoreDealClicked: (Boolean, StorefrontDealCollection, Boolean, Int) -> Unit =
        { shouldOpenInNewTab, storeDeal, shouldRetainTabs, position ->
        // Send the event
        SdataTracker.sendEvent(
          SearchResultSearchSaleClick(
            storeDeal.collectionType.toString(), storeDeal.collectionTitle, position, searchQuery, searchType?.value
          )
        )

        // Navigate to the storefront sale
        val metadata = storeDeal.meta
        val storeId = metadata?.storeId
        val title = when (storeDeal.collectionType) {
            // The navigation title depends on the collection type. A category sale formats its
            // string with the category label, or with an empty string if the label is missing.
            // Offers use a fixed string, a store sale uses its own title, and other types use a
            // generic sale title. If the fragment has no context, the title is null.
            StorefrontDealCollectionType.CATEGORY_SALE ->
                context?.getString(R.string.store_search_results_store_front_category_sale_title)?.let {
                    String.format(it, metadata?.categoryLabel ?: "")
                }

            StorefrontDealCollectionType.OFFER ->
                context?.getString(R.string.store_search_results_store_front_offers_title)

            StorefrontDealCollectionType.STORE_SALE -> storeDeal.collectionTitle
            else -> context?.getString(R.string.store_search_results_store_front_sale_title)
        }
        if (storeId != null) {
            // Navigation happens only when the collection's metadata has a store id; the click
            // event above is sent either way.
            findNavController().navigateSafely(
              ToStorefrontSearchResultAction(
                storeId,
                StoreCategoryItem(storeDeal.collectionTitle.orEmpty(), null, storeDeal.categoryPath.orEmpty()),
                title,
                null,
                null,
                null,
                shouldOpenInNewTab,
                shouldRetainTabs
              )
            )
        }
    }

    /**
     * Records the click on the shared feedback view model before navigating, with the
     * explore-search source value.
     */
    val exploreSearchAction: () -> Unit = {
        feedbackViewModel.recordClick()
        findNavController().navigateSafely(
          ToFeedbackInterceptAction(FeedbackInterceptFragment.FeedbackSource.EXPLORE_SEARCH.value)
        )
    }

    /**
     * Reruns the current query with empty filter settings, the same request onFilterDismissed
     * makes.
     */
    val resetFiltersAction: () -> Unit = {
        searchViewModel.search(
          ProductSearchSettings(query = searchQuery, searchContext = ProductSortFilterSettings()),
        )
    }

    /**
     * Starts a new page view. A pending one is sent first, so each event covers one results
     * display. The event gets the current product count and category, filters taken from the
     * current or default settings, and a fixed page size of 30. Its start time is recorded for
     * flushPageView.
     */
    fun logSearchResultPageView(
        resultCount: String?, searchResultPageAdvertiserType: String?,
    ) {
        // Flush & send the previous page view
        if (pageViewStartTime != null) {
            flushPageView()
        }

        // Create the event
        val selectedCategory = searchViewModel.settings.value?.searchContext?.selectedCategory
        val context = searchViewModel.settings.value?.searchContext ?: buildDefaultSettings()
        val searchResultsFilter = SDataFilters(context, "filter_modal")
        val pagination = SDataPagination(page_size = 30)
        pageView = SearchResultPageView(
          displayedProducts.size,
          selectedCategory,
          null,
          searchResultsFilter,
          resultCount,
          pagination,
          false,
          relatedItems,
          searchViewModel.sessionId,
          searchType?.value,
          null,
          searchIndex,
          searchQuery,
          searchType?.value,
          searchResultPageAdvertiserType,
        )
        pageViewStartTime = Date().time
    }

    /**
     * Returns without sending when there are no settings or no filter part. The sort falls back to
     * the RELEVANCE type, and the selected sets are sent as lists.
     */
    fun logFilterAdded() {
        val settings = searchViewModel.settings.value ?: return
        val context = settings.searchContext ?: return
        val category = context.selectedCategory
        val searchResultFilterSort = context.sortType?.type ?: SortType.RELEVANCE.type
        val stores = context.selectedStores.toList()
        val event = SearchResultPageFilterAdded(
          context.selectedBrands.toList(),
          category,
          context.selectedColors.toList(),
          context.priceRange.maxPrice,
          context.priceRange.minPrice,
          context.selectedSizes.toList(),
          searchResultFilterSort,
          stores
        )
        SdataTracker.sendEvent(event)
    }

    /**
     * Sends the pending store view, if any, with its duration, and clears the related entries. The
     * start time is reset even when no view was pending, so the next call does not look for one again.
     */
    private fun flushStoreView() {
        val currentStoreView = storeView
        if (currentStoreView != null) {
            val now = System.currentTimeMillis()
            // Duration is the time since the start; a missing start time gives 0. Example: started
            // at 1000 and sent at 4500 gives 3500 ms.
            val durationMillis = now - (storeViewStartTime ?: now)
            SdataTracker.fillAndSend(
              SearchResultStoreView(
                currentStoreView.stores, durationMillis, currentStoreView.relatedStores,
                currentStoreView.searchTerm, currentStoreView.searchSource, currentStoreView.searchType,
                currentStoreView.additionalStoreInfo, currentStoreView.searchPageType
              )
            )
            storeView = null
            relatedStoreEntries.clear()
        }
        storeViewStartTime = null
    }

    /**
     * Sends the pending page view with its duration, the current category and search type, and
     * pagination clicks set to the current page minus one. Example: page 3 gives 2, and no
     * settings gives 0. The start time is cleared even when nothing was pending.
     */
    fun flushPageView() {
        val currentPageView = pageView
        if (currentPageView != null) {
            // Fire & Flush SearchResultPageView Event
            val now = System.currentTimeMillis()
            val durationMillis = now - (pageViewStartTime ?: now)
            val category = searchViewModel.settings.value?.searchContext?.selectedCategory
            val page = searchViewModel.settings.value?.let { it.page - 1 } ?: 0
            val pagination = currentPageView.pagination.copy(clicks = page)
            SdataTracker.sendEvent(
              currentPageView.copy(
                category = category,
                duration = durationMillis,
                pagination = pagination,
                search_type = searchType?.value
              )
            )
            pageView = null
        }
        pageViewStartTime = null
    }
}

/**
 * Shorter name for the sort and filter part of the search settings.
 */
private val ProductSearchSettings.searchContext get() = productSortFilterSettings

/**
 * File-private factory. Calls that pass the named argument searchContext resolve here and fill
 * productSortFilterSettings, while calls with no arguments still use the class's own constructor.
 */
private fun ProductSearchSettings(query: String, searchContext: ProductSortFilterSettings?) =
    ProductSearchSettings(query = query, productSortFilterSettings = searchContext)

/**
 * Inside this file, SdataTracker.sendEvent forwards to fillAndSend.
 */
private fun SdataTracker.Companion.sendEvent(event: SdataEvent) = SdataTracker.fillAndSend(event)
