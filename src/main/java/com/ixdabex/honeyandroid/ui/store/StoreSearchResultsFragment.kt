/*
 * Shows one store's product search results and lets the user narrow them with filter dialogs and
 * send search feedback. onCreateView gets the StoreViewModel, points it at the store id from the
 * navigation arguments and starts a search only when the view model has none yet. onViewCreated
 * then sets up the placeholder and result grids and observes the view model's LiveData. The filter
 * bar callbacks open one dialog at a time, built from the current filter settings and search
 * metadata. The dialog listener methods push the choice back into the view model and usually send
 * a StorefrontPageFilterAdded event. A StorefrontSearchResultView event builds up page views as
 * the user pages and is sent by trackSearchEvent when the fragment pauses. viewModel and binding
 * are lateinit and assigned in onCreateView, so anything that reads them must run after it.
 */
package com.ixdabex.honeyandroid.ui.store

import app.adapter.AdapterDelegate
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import analytics.SdataTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import brands.filter.BrandFilterDialog
import app.category.filter.ProductCategoryFilterDialog
import app.click.ClickHandler
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.api.honey.model.SortType
import com.ixdabex.honeyandroid.api.honey.model.StoreFilterInfo
import com.ixdabex.honeyandroid.sdata.SDataFilters
import com.ixdabex.honeyandroid.sdata.SDataSearchResults
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.StorefrontPageFilter
import com.ixdabex.honeyandroid.sdata.events.StorefrontPageFilterAdded
import com.ixdabex.honeyandroid.sdata.events.StorefrontSearchResultView
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange
import com.ixdabex.honeyandroid.ui.product.search.feedback.FeedbackInterceptFragment
import com.skydoves.balloon.Balloon
import app.databinding.SearchResultsBinding
import app.decoration.GridSpacingItemDecoration
import fragments.isDismissed as isDialogDismissed
import app.ralmeto.StoreDirectoryCategory as DirectoryPage
import feedback.FeedbackButtonView
import feedback.FeedbackButtonViewModel
import feedback.FeedbackConfirmationDialog
import feedback.FeedbackInterceptViewModel
import ui.filter.FilterAdapter
import fragments.canModifyUi as canInflateMenu
import fragments.releaseResources
import java.util.Date
import app.util2.CrashLogger
import app.util2.LogLevel
import app.ui2.ProductFragmentArgs as ActionGlobalToProduct
import app.ui2.ActionGlobalToStoreDirectoryAlt
import app.observers2.ActionObserver
import app.ui2.BaseActionBarFragment
import product.moreresults.MoreResultsItem
import product.moreresults.MoreResultsView
import navigation.navigateSafely
import app.observers.LiveDataObserver
import observers.ObserverDispatcher
import app.reward.ui.OptionDialogFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import app.ui.explore.PlaceholderAdapter
import app.pricefilter.PriceRangeFilterSheet
import app.productsearch.FilterBar
import app.productsearch.sliderMaxPrice
import app.productsearch.FilterBarLabels as ProductSearchMetadataHolder
import app.productsearch.ProductSearchSettings
import app.productsort.SortAndFilterDialogFragment
import app.productTile.ProductTileViewModel
import ui.dialog.ColorFilterSheet as QuickFilterDialog
import app.sizefilter.ProductSizeFilterDialogFragment
import app.sortsheet.ProductSortSheet
import app.storefilter.StoreFilterDialogFragment
import storeformat.analyticsId
import storeformat.displayName
import storeformat.subtitle
import app.store2.StoreFragment2
import app.store.search.FilterListObserver
import app.store.search.FilterMenuItemClickListener
import app.store.search.SearchQueryViewModel
import app.store.search.SearchKeyListener
import app.store.search.StoreResultsSpanSizeLookup
import app.store.search.ActionStoreResultsFragmentToFeedbackInterceptFragment as StoreResultsToFeedbackInterceptAction
import app.store.search.StoreSearchObserver
import app.store.search.StoreSearchResultsFragmentArgs
import app.store.search.StoreViewModel
import uievents.UiEventObserver
import app.format.DensityUtils

/**
 * Implements the listener interface of each dialog opened below, plus OptionDialogFragment's,
 * whose two button callbacks do nothing here.
 */
class StoreSearchResultsFragment :
    BaseActionBarFragment(),
    OptionDialogFragment.ActionListener,
    FeedbackConfirmationDialog.ConfirmationListener,
    SortAndFilterDialogFragment.FilterResultListener,
    ProductSortSheet.ProductSortListener,
    PriceRangeFilterSheet.PriceRangeFilterListener,
    ProductSizeFilterDialogFragment.SizeFilterListener,
    BrandFilterDialog.BrandFilterDialogCallback,
    QuickFilterDialog.ColorSelectionListener,
    ProductCategoryFilterDialog.CategorySelectionListener,
    StoreFilterDialogFragment.Listener {
    val args by navArgs<StoreSearchResultsFragmentArgs>()
    /**
     * Assigned at the start of onCreateView, before the binding is inflated, because the binding
     * and every callback read it.
     */
    lateinit var viewModel: StoreViewModel
    /**
     * Kept as the Lazy delegate itself, so callers go through .value. Being activity scoped, the
     * search query written into it outlives this fragment's view.
     */
    @JvmField val storeViewModel = activityViewModels<SearchQueryViewModel>()
    /**
     * Activity scoped, so feedback clicks and views recorded here are held beyond this fragment's
     * view.
     */
    val interceptViewModel: FeedbackInterceptViewModel by activityViewModels()
    lateinit var binding: SearchResultsBinding
    /**
     * Null until the first trackSearchEvent call; afterwards it holds the time of the last call
     * and marks the start of the next reported duration.
     */
    var lastEventTime: Long? = null
    /**
     * The results analytics event being built up: loadNextPageAction bumps its view count, and
     * trackSearchEvent sends it and replaces it.
     */
    var searchResultView = StorefrontSearchResultView()
    var searchQuery: String = ""
    var balloon: Balloon? = null
    var container: ViewGroup? = null
    /**
     * Sent as the search_results field of every results event; the LinkedHashSet keeps insertion
     * order.
     */
    val selectedFilterValues = LinkedHashSet<SDataSearchResults>()

    /** Tracks the store title for the text used in Actionbar title. */
    var storeTitle: String? = null
    var searchMenuItem: MenuItem? = null
    /**
     * onCreateView sets these two flags as opposites from whether the navigation arguments carry a
     * category.
     */
    var isCategorySearch: Boolean = false
    var isStoreSearch: Boolean = false
    var selectedCategory: StoreCategoryItem? = null
    /**
     * The last filter dialog shown; canShowDialog refuses a new one until this one is dismissed.
     */
    var currentDialog: DialogFragment? = null

    /**
     * Records the click in the intercept view model before leaving, tagging the feedback screen
     * with the storefront search source.
     */
    val onFeedbackClicked: () -> Unit = {
        interceptViewModel.recordClick()
        findNavController().navigateSafely(
            StoreResultsToFeedbackInterceptAction(
                FeedbackInterceptFragment.FeedbackSource.STORE_FRONT_SEARCH.value,
            ),
        )
    }

    val onFeedbackViewed: () -> Unit = {
        interceptViewModel.recordView()
    }

    val resetFiltersAction: () -> Unit = {
        onResetFilters()
    }

    /**
     * Passes the tile's position in the grid along with the product id.
     */
    val onProductClicked: (Product, Int) -> Unit = { product, position ->
        findNavController().navigateSafely(
            ActionGlobalToProduct(product.productId, 0, false, null, position),
        )
    }

    /**
     * Only counts views on the pending event; for example, views 2 becomes 3. The count survives
     * trackSearchEvent, because the replacement event reuses this pagination.
     */
    val loadNextPageAction: () -> Unit = {
        val view = searchResultView
        val pagination = view.pagination
        searchResultView =
            view.copy(
                pagination = pagination.copy(views = pagination.views + 1),
            )
    }

    val searchKeyListener = SearchKeyListener(this)

    val searchClickListener = ClickHandler(25, this)

    /**
     * Every handler that opens a dialog first checks canShowDialog and stores the new dialog in
     * currentDialog, so a second tap is ignored while one is open. onDismiss and onReset do
     * nothing.
     */
    val filterBarListener =
        object : FilterBar.FilterBarCallbacks {
            override fun onColorChanged() {
                if (canShowDialog()) {
                    // Before any search exists, it falls back to defaultSettings, so the sheet
                    // starts with no colors selected.
                    val settings = viewModel.productSearch.value?.filterSettings ?: defaultSettings()
                    currentDialog =
                        QuickFilterDialog.ColorFilterSheetFactory
                            .newInstance(viewModel.searchMetadata.value?.colors ?: listOf(), settings.colors)
                            .also {
                                it.show(childFragmentManager, "")
                            }
                }
            }

            override fun onMainSelected() {
                if (canShowDialog()) {
                    val settings = viewModel.productSearch.value?.filterSettings ?: defaultSettings()
                    // Gets the full filter settings, the whole search settings, the metadata
                    // (possibly null) and the category path from the navigation arguments.
                    currentDialog =
                        SortAndFilterDialogFragment.Factory
                            .newInstance(
                                settings,
                                viewModel.productSearch.value ?: ProductSearchSettings(),
                                viewModel.searchMetadata.value,
                                args.selectedCategory?.path,
                            ).also {
                                it.show(childFragmentManager, "")
                            }
                }
            }

            override fun onBrandChanged() {
                if (canShowDialog()) {
                    // The brand choices come from the result metadata, while the preselected ones
                    // come from the active filter settings; both are empty before results arrive.
                    val brands = viewModel.searchMetadata.value?.brands?.toSet() ?: emptySet()
                    currentDialog =
                        BrandFilterDialog.BrandFilterDialogFactory
                            .newInstance(
                                brands,
                                viewModel.productSearch.value?.filterSettings?.brandIds ?: emptySet(),
                            ).also {
                                it.show(childFragmentManager, "")
                            }
                }
            }

            override fun onDismiss() {}

            override fun onCategoryChanged() {
                if (canShowDialog()) {
                    // With no metadata yet, suggestedCategories is null and the multiple-top-level
                    // flag falls back to false.
                    val suggestedCategories = viewModel.searchMetadata.value?.suggestedCategories
                    val hasMultipleTopLevelCategories =
                        viewModel.searchMetadata.value?.multipleTopLevelCategories ?: false
                    val initialSettings = viewModel.initialSearchSettings ?: ProductSearchSettings()
                    // The picked category; before a pick, a category search's own path.
                    val selectedPath = viewModel.productSearch.value?.filterSettings?.let { it.selectedCategory ?: it.path }
                    val rootPathOverride = args.selectedCategory?.path
                    val storeId = viewModel.storeId
                    // Arguments go into a Bundle under string keys rather than through a factory,
                    // so changing a key here changes what the dialog receives.
                    val dialog = ProductCategoryFilterDialog()
                    val arguments = Bundle()
                    arguments.putBoolean("multiple_top_level_categories", hasMultipleTopLevelCategories)
                    arguments.putParcelable("suggested_categories", suggestedCategories)
                    arguments.putParcelable("initial_search_settings", initialSettings)
                    arguments.putString("selected_path", selectedPath)
                    arguments.putString("selected_store_id", storeId)
                    arguments.putString("root_path_override", rootPathOverride)
                    dialog.arguments = arguments
                    currentDialog = dialog
                    dialog.show(childFragmentManager, "")
                }
            }

            override fun onReset() {}

            override fun onPriceChanged() {
                if (canShowDialog()) {
                    // Uses the active price range, or else the default one, which is capped by the
                    // results' highest price when metadata exists.
                    val priceRange =
                        viewModel.productSearch.value
                            ?.filterSettings
                            ?.priceRange
                            ?: defaultSettings().priceRange
                    // The slider maximum is computed only when metadata is present; otherwise null
                    // is passed.
                    val metadata = viewModel.searchMetadata.value
                    currentDialog =
                        PriceRangeFilterSheet.PriceRangeFilterSheetFactory
                            .newInstance(
                                priceRange,
                                if (metadata != null) sliderMaxPrice(metadata) else null,
                            ).also {
                                it.show(childFragmentManager, "")
                            }
                }
            }

            override fun onSortChanged() {
                if (canShowDialog()) {
                    // A search without a chosen sort shows RELEVANCE as selected.
                    val sortType = viewModel.productSearch.value?.filterSettings?.sortType ?: SortType.RELEVANCE
                    currentDialog =
                        ProductSortSheet.Companion.Factory
                            .newInstance(sortType)
                            .also {
                                it.show(childFragmentManager, "")
                            }
                }
            }

            override fun onStoreChanged() {
                if (canShowDialog()) {
                    val stores = viewModel.searchMetadata.value?.stores?.toSet() ?: emptySet()
                    currentDialog =
                        StoreFilterDialogFragment
                            .newInstance(
                                stores,
                                viewModel.productSearch.value?.filterSettings?.storeIds ?: emptySet(),
                            ).also {
                                it.show(childFragmentManager, "")
                            }
                }
            }

            override fun onSizeChanged() {
                if (canShowDialog()) {
                    // Passes the whole search metadata and the whole filter settings, or the
                    // defaults, and leaves picking the sizes to the dialog.
                    val sizes = viewModel.searchMetadata.value
                    val enabledSizes = viewModel.productSearch.value?.filterSettings ?: defaultSettings()
                    currentDialog =
                        ProductSizeFilterDialogFragment.Factory
                            .newInstance(enabledSizes, sizes)
                            .also {
                                it.show(childFragmentManager, "")
                            }
                }
            }
        }

    /** Default filters, limited to the highest price in the current results when known. */
    private fun defaultSettings(): ProductSortFilterSettings {
        // For example, if sliderMaxPrice gave 249.99, toInt would make the range 1 to 249. Without
        // metadata, the settings use their constructor defaults.
        val metadata = viewModel.searchMetadata.value
        return if (metadata != null) {
            val maxPrice = sliderMaxPrice(metadata)
            ProductSortFilterSettings(priceRange = PriceRange(1, maxPrice.toInt()))
        } else {
            ProductSortFilterSettings()
        }
    }

    /** Only one filter dialog may be open at a time. */
    private fun canShowDialog(): Boolean {
        // Copied to a local so the null check smart-casts the mutable field. Null means no dialog
        // has been opened yet.
        val dialog = currentDialog
        return dialog == null || dialog.isDialogDismissed()
    }

    /**
     * The setter runs before trackFilter, which builds the event from productSearch; the same
     * order holds in each apply callback below.
     */
    override fun onPriceRangeApplied(priceRange: PriceRange) {
        viewModel.setPriceFilter(priceRange)
        trackFilter()
    }

    /**
     * The clear callbacks change the view model without sending a filter event, unlike the apply
     * callbacks.
     */
    override fun onColorsCleared() {
        viewModel.setColorFilter(emptySet())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    override fun onBrandsCleared() {
        viewModel.setBrandFilter(emptySet())
    }

    /**
     * Resets the price filter to a PriceRange built with its default arguments.
     */
    override fun onCancel() {
        viewModel.setPriceFilter(PriceRange())
    }

    /**
     * Sends the pending results event, if one was started, each time the fragment leaves the
     * foreground, and hides any balloon still showing.
     */
    override fun onPause() {
        super.onPause()
        trackSearchEvent(null, null)
        val balloon = this.balloon
        if (balloon != null && balloon.isShowing) {
            balloon.dismiss()
        }
    }

    override fun onStoresSelected(stores: LinkedHashSet<String>) {
        viewModel.setStoreFilter(stores)
        trackFilter()
    }

    override fun onFilterApplied(filterSettings: ProductSortFilterSettings) {
        viewModel.setFilterSettings(filterSettings)
        trackFilter()
    }

    /**
     * Turns off the action bar's up arrow before going to the store directory page given by
     * DirectoryPage.GOLD.
     */
    override fun onConfirm() {
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        findNavController().navigateSafely(
            ActionGlobalToStoreDirectoryAlt(DirectoryPage.GOLD.value),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The binding already exists here, since onCreateView inflated it.
        binding.searchText.setOnKeyListener(searchKeyListener)
        binding.searchOverlayCancelButton.setOnClickListener(searchClickListener)

        val placeholderGrid = binding.placeholderGrid
        // Two columns with spacing of 8 dp converted to pixels, the same decoration the result
        // grid uses.
        val placeholderLayoutManager = GridLayoutManager(context, 2)
        placeholderLayoutManager.recycleChildrenOnDetach = true
        placeholderLayoutManager.initialPrefetchItemCount = 10
        placeholderLayoutManager.isItemPrefetchEnabled = true
        placeholderGrid.layoutManager = placeholderLayoutManager
        placeholderGrid.setHasFixedSize(true)
        placeholderGrid.isVerticalScrollBarEnabled = true
        placeholderGrid.addItemDecoration(GridSpacingItemDecoration(DensityUtils.dpToPx(8), false, 16))
        placeholderGrid.adapter = PlaceholderAdapter()

        // All observers are tied to viewLifecycleOwner, so they stop with the view and are not
        // added twice when the view is re-created.
        viewModel.productSearch.observe(viewLifecycleOwner, LiveDataObserver(14, this))

        binding.productGrid.addItemDecoration(GridSpacingItemDecoration(DensityUtils.dpToPx(8), false, 16))
        val resultsLayoutManager = GridLayoutManager(context, 2)
        // Span sizes come from StoreResultsSpanSizeLookup instead of one span per item.
        resultsLayoutManager.spanSizeLookup = StoreResultsSpanSizeLookup(this)
        resultsLayoutManager.recycleChildrenOnDetach = true
        resultsLayoutManager.initialPrefetchItemCount = 10
        resultsLayoutManager.isItemPrefetchEnabled = true
        binding.productGrid.layoutManager = resultsLayoutManager
        // Maps each item class to its view: product tiles, the more-results row and the feedback
        // button.
        binding.productGrid.adapter =
            DelegateAdapter(
                listOf(
                    ClassDelegate(
                        ProductTileViewModel::class.java,
                        ProductTileView::class.java,
                        this,
                    ),
                    ClassDelegate(
                        MoreResultsItem::class.java,
                        MoreResultsView::class.java,
                        this,
                    ),
                    ClassDelegate(
                        FeedbackButtonViewModel::class.java,
                        FeedbackButtonView::class.java,
                        this,
                    ),
                ),
            )

        // The filter bar's chip list is driven by viewModel.filterItems.
        val filterAdapter = FilterAdapter(0)
        binding.filterBar.recyclerView.adapter = filterAdapter
        viewModel.filterItems.observe(viewLifecycleOwner, FilterListObserver(filterAdapter, 0))
        viewModel.currentStore.observe(viewLifecycleOwner, StoreSearchObserver(this, 1))
        viewModel.searchResults.observe(viewLifecycleOwner, ObserverDispatcher(20, this))
        viewModel.searchMetadata.observe(viewLifecycleOwner, app.ui2.ObserverDispatcher(11, this))

        // The intercept view model gets the query and page name before its event observer is
        // attached.
        interceptViewModel.searchTerm = searchQuery
        interceptViewModel.pageName = args.feedbackInterceptSource
        interceptViewModel.mutableEvent.observe(viewLifecycleOwner, StoreSearchObserver(this, 0))

        viewModel.eventNavigation.observe(viewLifecycleOwner, UiEventObserver(11, this))

        // On a fresh open, startSearch's updateTitle clears storeTitle and onCreateView then sets
        // it to args.headerTitle. So a non-empty header title replaces the quoted query title
        // here, and an empty one gives the all-items text.
        val title =
            if (storeTitle.isNullOrEmpty()) {
                context?.getString(R.string.store_search_results_store_front_all_items_title)
            } else {
                args.headerTitle
            }
        binding.titleHeader.titleView.text = title
        // Rerun after every change of the header text so the spoken description matches it.
        focusStoreTitle()
    }

    override fun onFilterDismissed() {}

    /**
     * Resubscribes with only the query, category prefix and sale and offer flags, so brand, color,
     * size, price and sort choices are dropped. Unlike startSearch, it passes false and no
     * selectedStores.
     */
    fun onResetFilters() {
        viewModel.subscribe(
            ProductSearchSettings(
                query = searchQuery,
                productSortFilterSettings =
                    ProductSortFilterSettings(
                        rootCategoryPrefix = selectedCategory?.path.orEmpty(),
                        onSaleOnly = args.onSale,
                        offersOnly = args.hasOffers,
                    ),
            ),
            false,
        )
    }

    override fun onLeftButtonClick() {}

    override fun onRightButtonClick() {}

    /**
     * The sort is set only when it changes, but the filter event is sent either way.
     */
    override fun onSortTypeSelected(sortType: SortType) {
        if (viewModel.productSearch.value?.filterSettings?.sortType != sortType) {
            viewModel.setSortType(sortType)
        }
        trackFilter()
    }

    /**
     * This clear callback empties the store filter.
     */
    override fun onFilterCleared() {
        viewModel.setStoreFilter(emptySet())
    }

    /**
     * Turns on the options menu and records a screen view only when the tracker is not already on
     * store_results. It shifts the old screen to previousScreen and resets currentScreenStart,
     * which trackFilter uses for time on screen.
     */
    override fun clearSecureFlag() {
        super.clearSecureFlag()
        setHasOptionsMenu(true)
        val tracker = GlobalContext.get().get<SdataTracker>()
        if ("store_results" != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = "store_results"
            tracker.currentScreenStart = date
            tracker.screenListener.trackScreen("store_results")
            CrashLogger.log("ScreenView: " + "store_results", LogLevel.BREADCRUMB)
        }
    }

    /**
     * After onCreateView, one of the two flags is always true, so the title goes back to all items
     * whenever no category path was chosen. A null query falls back to that path.
     */
    override fun onCategorySelected(query: String?) {
        if ((isCategorySearch || isStoreSearch) && selectedCategory?.path.isNullOrBlank()) {
            updateTitle(null)
        }
        viewModel.updateCategory(query ?: selectedCategory?.path)
        trackFilter()
    }

    override fun onBrandsApplied(brands: Set<String>) {
        viewModel.setBrandFilter(brands)
        trackFilter()
    }

    /**
     * With no search yet, the filters are the empty default settings.
     */
    fun currentFilters(): SDataFilters {
        val filterSettings = viewModel.productSearch.value?.filterSettings ?: ProductSortFilterSettings()
        return SDataFilters(filterSettings, "store_results")
    }

    override fun onColorsSelected(selectedColors: Set<String>) {
        viewModel.setColorFilter(selectedColors)
        trackFilter()
    }

    /** Reports the results page that was shown since the previous event and starts a new one. */
    fun trackSearchEvent(
        storeName: String?,
        policy: String?,
    ) {
        // The first call with a null storeName sends nothing and only stamps the time. For
        // example, a call at 1000 ms and the next pause at 6000 ms give a 5000 ms duration; a
        // non-null storeName on the first call gives a duration of 0.
        if (lastEventTime != null || storeName != null) {
            // A pageNumber of 3 gives 2, and no search gives 0; the result is written to the
            // clicks field, with page_size fixed at 30.
            val pageIndex = (viewModel.productSearch.value?.pageNumber ?: 1) - 1
            val now = System.currentTimeMillis()
            val previousEventTime = lastEventTime
            val duration = now - (previousEventTime ?: now)
            val view = searchResultView
            val pagination = view.pagination.copy(clicks = pageIndex, page_size = 30)
            val filters = currentFilters()
            // Non-null arguments overwrite these two event fields; nulls keep the values already
            // in the view.
            val eventStoreName = storeName ?: searchResultView.misspelled_search_term
            val callsite = policy ?: searchResultView.suggested_spelling
            val store = viewModel.currentStore.value?.let { SdataEvent.SdataStore(it.analyticsId()) }
            SdataTracker.fillAndSend(
                view.copy(
                    duration = duration,
                    filters = filters,
                    misspelled_search_term = eventStoreName,
                    pagination = pagination,
                    search_results = selectedFilterValues,
                    store = store,
                    suggested_spelling = callsite,
                ),
            )
            // The replacement event keeps the pagination from before this call's copy, so the view
            // count carries over but clicks and page_size do not. It also takes the current query
            // and the source from the navigation arguments.
            searchResultView =
                StorefrontSearchResultView(
                    pagination = searchResultView.pagination,
                    search_term = searchQuery,
                    source = args.storefrontSearchResultsSource,
                )
        }
        // Stamped on every call, including ones that send nothing, so the next duration starts
        // from here.
        lastEventTime = Date().time
    }

    fun trackFilter() {
        // No event is sent until a search with filter settings exists.
        val productSearch = viewModel.productSearch.value ?: return
        val filterSettings = productSearch.filterSettings ?: return
        val path = filterSettings.path
        val sortType = filterSettings.sortType?.type ?: SortType.RELEVANCE.type
        val searchTerm = args.query
        val selectedStore = viewModel.currentStore.value
        val brandIds = filterSettings.brandIds.toList()
        val sizes = filterSettings.sizes.toList()
        val minPrice = productSearch.minPrice()
        val maxPrice = productSearch.maxPrice(null)
        val colors = filterSettings.colors.toList()
        val now = Date()
        val screenStartTime = SdataTracker.instance.currentScreenStart
        // Milliseconds since the tracker's currentScreenStart, or 0 when no start time is set.
        val timeOnScreen = now.time - (screenStartTime?.time ?: now.time)
        // Uses the query from the navigation arguments, not the current searchQuery; a blank query
        // sends null.
        val pageFilters =
            if (!searchTerm.isNullOrBlank()) {
                listOf(StorefrontPageFilter(searchTerm))
            } else {
                null
            }
        // Store details are sent only once currentStore has loaded.
        val storeFilterInfo =
            if (selectedStore != null) {
                StoreFilterInfo(
                    selectedStore.analyticsId(),
                    selectedStore.displayName(),
                    selectedStore.checkoutState?.rawValue,
                    null,
                    viewModel.storeTimestamp,
                )
            } else {
                null
            }
        SdataTracker.fillAndSend(
            StorefrontPageFilterAdded(
                brandIds,
                path,
                colors,
                timeOnScreen,
                pageFilters,
                maxPrice,
                minPrice,
                sizes,
                sortType,
                storeFilterInfo,
            ),
        )
    }

    /**
     * The action bar title is the query, or the store's display name when the query is empty; for
     * example, an empty query with store "Acme" gives "Acme". title and storeName are inherited
     * and applied by applyActionBarConfig.
     */
    fun updateStoreTitle(store: StoreFragment2?) {
        var title: String? = searchQuery
        if (searchQuery.length == 0) {
            title = store?.displayName()
        }
        this.title = title
        storeName = store?.subtitle()
        applyActionBarConfig()
        focusStoreTitle()
    }

    /** Reads the store name together with the page title for accessibility. */
    fun focusStoreTitle() {
        // The description becomes the store name, a space and the header text, or the header text
        // alone while the store is still loading.
        val titleContainer = binding.titleHeader.containerLayout
        val storeName = viewModel.currentStore.value?.displayName()
        titleContainer.contentDescription =
            if (storeName != null) "$storeName ${binding.titleHeader.titleView.text}" else binding.titleHeader.titleView.text
    }

    /**
     * Writes the term into this fragment, the intercept view model, the activity-scoped query and
     * a new subscription (passing true), then updates the header, shows the filter bar and
     * refreshes the action bar title.
     */
    fun startSearch(
        term: String,
        isCategorySearch: Boolean,
        selectedCategory: StoreCategoryItem?,
        isStoreSearch: Boolean,
    ) {
        searchQuery = term
        interceptViewModel.searchTerm = term
        viewModel.isInterceptViewed = true
        // Reading .value creates the activity-scoped view model if needed, which requires the
        // fragment to be attached.
        storeViewModel.value.searchQuery.value = term
        viewModel.subscribe(
            ProductSearchSettings(
                query = searchQuery,
                productSortFilterSettings =
                    ProductSortFilterSettings(
                        rootCategoryPrefix = selectedCategory?.path.orEmpty(),
                        onSaleOnly = args.onSale,
                        offersOnly = args.hasOffers,
                        selectedStores = setOf(args.storeId),
                    ),
            ),
            true,
        )
        // Keeps the pending analytics event's search term in line with the new query.
        searchResultView = searchResultView.copy(search_term = searchQuery)
        updateTitle(term)
        val filterLayout = binding.filterBar.container
        filterLayout.visibility = View.VISIBLE
        updateStoreTitle(viewModel.currentStore.value)
    }

    /**
     * Not stored in currentDialog, so canShowDialog neither blocks this dialog nor is blocked by
     * it.
     */
    fun showFeedbackDialog(
        dialogSubtitle: String?,
        isViewAllButtonVisible: Boolean,
    ) {
        val interaction = interceptViewModel.interaction
        val arguments = Bundle()
        arguments.putString("dialog_subtitle", dialogSubtitle)
        arguments.putParcelable("sdata_event", interaction)
        arguments.putBoolean("is_view_all_button_visible", isViewAllButtonVisible)
        val dialog = FeedbackConfirmationDialog()
        dialog.arguments = arguments
        dialog.show(childFragmentManager, "")
    }

    /**
     * Clears storeTitle, so a later onViewCreated shows the all-items text instead of the header
     * title. A null or empty query also gives all items, and without a context the title is null.
     */
    fun updateTitle(query: String?) {
        var title: String? = null
        storeTitle = null
        if (query.isNullOrEmpty()) {
            title = context?.getString(R.string.store_search_results_store_front_all_items_title)
        } else {
            title = context?.getString(R.string.store_search_results_store_front_quotation_title, query)
        }
        binding.titleHeader.titleView.text = title
        focusStoreTitle()
    }

    override fun onSizesSelected(sizeIds: Set<String>) {
        viewModel.setSizeFilter(sizeIds)
        trackFilter()
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        // Nothing is inflated when canInflateMenu says the UI cannot be changed, and
        // searchMenuItem then keeps its old value.
        if (!canInflateMenu()) {
            return
        }
        inflater.inflate(R.menu.explore_appbar_menu, menu)
        val item = menu.findItem(R.id.explore_search)
        searchMenuItem = item
        item?.setOnMenuItemClickListener(FilterMenuItemClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Obtained and pointed at the store before the binding is created, because the binding is
        // bound to this view model.
        val storeViewModel = getViewModel<StoreViewModel>()
        viewModel = storeViewModel
        val storeId = args.storeId
        storeViewModel.storeId = storeId
        storeViewModel.selectedStoreId.value = storeId

        binding = SearchResultsBinding.inflate(inflater, container, false)
        this.container = container
        binding.setSortOrder(viewModel)
        binding.setFilter(this.storeViewModel.value)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.metadataHolder = ProductSearchMetadataHolder(resources)
        // Exactly one of these flags is true: category search when a category was passed, store
        // search otherwise.
        isCategorySearch = args.selectedCategory != null
        isStoreSearch = args.selectedCategory == null
        selectedCategory = args.selectedCategory
        // Seeds the pending event with the query and source from the navigation arguments before
        // any search runs.
        searchResultView =
            searchResultView.copy(
                search_term = args.query,
                source = args.storefrontSearchResultsSource,
            )

        // Searches only when the view model holds no search, so a view re-created while the same
        // view model is kept leaves its results and filters in place.
        if (viewModel.productSearch.value == null) {
            startSearch(
                args.query ?: "",
                isCategorySearch,
                args.selectedCategory,
                isStoreSearch,
            )
            // Set after startSearch because updateTitle inside it clears storeTitle.
            storeTitle = args.headerTitle
        }
        applyActionBarConfig()
        return binding.root
    }
}
