/*
 * Shows one store directory page as a searchable, filterable list and keeps the app bar colored to
 * match that page. A navigation argument picks the page. onViewCreated binds the layout, records a
 * screen view, installs a delegate adapter and subscribes to the view model's live data, while
 * buildItems turns a search index into adapter rows. The filter bar callbacks open one country,
 * category or sort dialog at a time through currentDialog. Each listener callback writes a copied
 * StoreDirectoryFilterSettings back to the view model only when the choice differs from the
 * current one. onResume recolors the bar from pageColor and re-arms the search field, and onPause
 * paints the bar white again.
 */
package com.ixdabex.honeyandroid.ui.store.directory

import app.adapter.DelegateAdapter
import analytics.SdataTracker as ScreenViewTracker
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.AppBarActivity
import app.ui2.BaseActionBarFragment
import categoryfilter.CategoryFilterDialogFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import app.databinding.SearchScreenBinding as StoreDirectoryStoreListPageBinding
import com.ixdabex.honeyandroid.ui.product.search.SearchResultsNotFoundView
import ui.country.CountryFilterFragment
import app.search.observers.CollectionHeaderViewModel
import app.dialog.ExclusionsDialogFragment
import app.dialog.ExclusionsInfoItem
import app.dialog.TermsView
import app.adapter.ClassDelegate as createDelegate
import app.productsearch.FilterBar
import app.productsearch.FilterBarLabels
import ui.filter.FilterAdapter
import app.store.search.FilterListObserver
import app.store.search.StoreFollowHelper
import app.store2.SearchStoreFragment as StoreFields
import clicklisteners.HeaderView
import clicklisteners.OptionalIdItem
import app.search.ProductInsightMetric
import java.util.Date
import kotlinx.coroutines.launch
import androidx.lifecycle.distinctUntilChanged
import product.moreresults.MoreResultsItem
import product.moreresults.MoreResultsView
import app.util2.LogLevel as LogType
import app.util2.CrashLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import app.graphql3.StoreDirectoryQuery
import navigation.navigateSafely
import navigation.storeDetailDirections as storeDirections
import observers.ObserverDispatcher as SharedObserver
import app.sortsheet.StoreSortSheet
import app.ralmeto.DirectoryStoreListEditorListener
import app.ralmeto.DirectoryStoreListFocusListener
import app.ralmeto.DirectoryStoreListFragmentArgs
import app.ralmeto.DirectoryStoreListObserver
import app.ralmeto.DirectoryStoreListViewModel
import app.ralmeto.StoreDirectoryCategory
import app.ralmeto.StoreDirectoryItem
import app.ralmeto.StoreDirectoryItemView
import app.ui.common2.StringResourceModel
import util.isGold
import util.isNotShowing
import tracking.AnalyticsTracker.hideKeyboard
import androidx.recyclerview.widget.RecyclerView
import app.repository.IUserRepository
import org.koin.android.ext.android.inject

/**
 * The three listener interfaces are the callbacks below that apply a chosen sort, country or
 * category to the view model's filter settings.
 */
class DirectoryStoreListFragment : BaseActionBarFragment(),
    StoreSortSheet.StoreSortListener, CountryFilterFragment.CountrySelectionListener, CategoryFilterDialogFragment.CategorySelectionListener {

    /**
     * Assigned in onCreateView, and read by onPause, setBarColor and the click handlers, so none
     * of them may run before the view exists.
     */
    lateinit var binding: StoreDirectoryStoreListPageBinding
    var pendingPosition: Int? = null

    val viewModel: DirectoryStoreListViewModel by viewModel()
    val navArgs: DirectoryStoreListFragmentArgs by navArgs()
    private val userRepository: IUserRepository by inject()


    /**
     * Starts false, and only decides whether storeClickHandler tracks a "search-result-click"
     * event.
     */
    var isStandaloneMode: Boolean = false

    /**
     * Holds the last filter dialog shown, and is checked with isNotShowing before another dialog
     * is opened so that dialogs do not stack.
     */
    var currentDialog: DialogFragment? = null

    override fun onPause() {
        super.onPause()
        // setBarColor paints the activity-owned bar with the page color, so it is reset to white
        // here before another screen takes over.
        activity.let { activity ->
            if (activity is AppBarActivity) {
                activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                activity.appBarView?.let { barView ->
                    barView.findViewById<LinearLayout>(R.id.main_bar_container)
                        ?.setBackgroundColor(Color.WHITE)
                }
            }
        }
        // Replaces the clear-button focus listener that resetAppBarState installs, and onResume
        // puts that listener back.
        binding.queryInput.onFocusChangeListener = DirectoryStoreListFocusListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard(this)
    }

    var savedBarColor: Int? = null

    override fun onResume() {
        super.onResume()

        // pageColor may still be null here, and setBarColor then falls back to grey000.
        setBarColor(viewModel.pageColor.value)
        resetAppBarState()
    }

    /**
     * Only the country, category, sort and reset callbacks act, and every other filter bar event
     * is ignored on this screen.
     */
    val filterMenuListener = object : FilterBar.FilterBarCallbacks {
        override fun onPriceChanged() {}

        override fun onBrandChanged() {}

        override fun onStoreChanged() {}

        override fun onCountryChanged() {
            if (currentDialog.isNotShowing()) {
                // When no country has been chosen yet, the user's current local preference
                // supplies the code that the dialog receives as "selected_country".
                val countryCode = viewModel.filterSettingsLiveData.value?.selectedCountryCode ?: viewModel.localUserPreferencesRepository.getCurrent().code
                val fragment = CountryFilterFragment()
                val fragmentArguments = bundleOf()
                fragmentArguments.putString("selected_country", countryCode)
                fragment.arguments = fragmentArguments
                currentDialog = fragment
                fragment.show(childFragmentManager, "")
            }
        }

        override fun onCategoryChanged() {
            // The category choices come from the latest page data's meta, so until page data has
            // arrived the category dialog does not open.
            viewModel.storeDirectoryPageData.value?.let { pageData ->
                val categoryList = pageData.meta.fragments.storeSearchMetaFragment.categories.toTypedArray()
                if (currentDialog.isNotShowing()) {
                    val selectedCategory = viewModel.filterSettingsLiveData.value?.selectedCategory
                    val categoryFilterFragment = CategoryFilterDialogFragment()
                    categoryFilterFragment.arguments = bundleOf(
                        "available_categories" to categoryList,
                        "initial_selected_category" to selectedCategory
                    )
                    currentDialog = categoryFilterFragment
                    categoryFilterFragment.show(childFragmentManager, "")
                }
            }
        }

        override fun onReset() {
            viewModel.clearFilters()
        }

        override fun onMainSelected() {}

        override fun onDismiss() {}

        override fun onSortChanged() {
            if (currentDialog.isNotShowing()) {
                // With no settings yet, SHOPPERS_24H is preselected, and the sort sheet gets the
                // enum's toString form under "selected_sort_type".
                val sort = viewModel.filterSettingsLiveData.value?.sortType ?: ProductInsightMetric.SHOPPERS_24H
                val storeSortSheet = StoreSortSheet().apply {
                    arguments = bundleOf("selected_sort_type" to sort.toString())
                }
                currentDialog = storeSortSheet
                storeSortSheet.show(childFragmentManager, "")
            }
        }

        override fun onSizeChanged() {}

        override fun onColorChanged() {}
    }

    /**
     * Picking the sort already in effect changes nothing and tracks nothing.
     */
    override fun onSortSelected(sortType: ProductInsightMetric) {
        val currentSortType = viewModel.filterSettingsLiveData.value?.sortType
        if (currentSortType != sortType) {
            viewModel.filterSettingsData.value = viewModel.filterSettingsLiveData.value?.copy(sortType = sortType)
            // Maps the sort to an event name: SHOPPERS_24H gives "sort-popularity",
            // COUPON_SUCCESS_RATE gives "sort-coupon-success-rate", and any other metric gives
            // "sort".
            val eventName = when (sortType) {
                ProductInsightMetric.SHOPPERS_24H -> "sort-popularity"
                ProductInsightMetric.COUPON_SUCCESS_RATE -> "sort-coupon-success-rate"
                else -> "sort"
            }
            viewModel.trackInteraction(eventName, null)
        }
    }


    /** The search key: the typed query becomes the search, and the keyboard closes. */
    fun onSearchSubmitted() {
        // Null text becomes an empty query, which the storeSearchQuery observer in onViewCreated
        // then compares with the current filter query.
        viewModel.storeSearchQuery.value = binding.queryInput.text?.toString().orEmpty()
        hideKeyboard(this)
    }

    /** Shows the search's result count in the title, as the stores search results screen does. */
    fun updateResultCount(count: Int?) {
        // A null count is treated as 0, both for picking the plural form and for the number shown.
        // For example, 1 selects the singular form and fills in "1".
        binding.titleView.text = resources.getQuantityString(R.plurals.stores_search_results_result_count_text, count ?: 0, (count ?: 0).toString())
    }

    val clearClickListener = View.OnClickListener {
        binding.queryInput.setText("")
        // Focus is requested in a posted message, so it runs after the text change has been
        // processed rather than during it.
        binding.queryInput.post { binding.queryInput.requestFocus() }
    }

    /**
     * Called from onViewCreated and from every onResume, because onPause swaps the focus listener
     * out.
     */
    fun resetAppBarState() {
        binding.queryInput.isFocusable = true
        binding.queryInput.isFocusableInTouchMode = true
        binding.clearButton.setOnClickListener(clearClickListener)
        binding.queryInput.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            binding.clearButton.run {
                val query = binding.queryInput.text?.toString()
                // The clear button is updated only on focus changes, not on each keystroke, and a
                // null or blank query hides it with GONE.
                visibility = if (!query.isNullOrBlank()) View.VISIBLE else View.GONE
            }
        }
        binding.queryInput.setOnEditorActionListener(
            DirectoryStoreListEditorListener(this)
        )
    }

    /**
     * Navigates to the store detail for storeId. The label is used only for the standalone-mode
     * tracking event.
     */
    val storeClickHandler: (String, String) -> Unit = { storeId, storeLabel ->
        findNavController().navigateSafely(storeDirections(storeId))
        if (isStandaloneMode) {
            viewModel.trackInteraction("search-result-click", storeLabel)
        }
    }

    /**
     * position is the store's row index from buildItems, and it is reused to refresh just that row
     * once the follow update finishes.
     */
    val storeActionHandler: (StoreFields, Int, Boolean) -> Unit = { store, position, isFollowing ->
        val followHelper = StoreFollowHelper(
            store.storeId,
            resources,
            childFragmentManager,
            viewModel.getPageKey()
        )
        lifecycleScope.launch {
            // The follow update is a suspend call that completes before the row is redrawn.
            // Because it runs in lifecycleScope, it is cancelled if the fragment's lifecycle is
            // destroyed.
            directoryStoreListFollowUpdate(position, isFollowing, followHelper, store)
            binding.resultsList.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Takes a color resource id rather than a color int, with null meaning grey000. Nothing
     * happens while the fragment has no context.
     */
    fun setBarColor(@ColorRes color: Int?) {
        context?.apply {
            val backgroundColor = ResourcesCompat.getColor(resources, color ?: R.color.grey000, theme)
            activity.let { activity ->
                if (activity is AppBarActivity) {
                    activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(backgroundColor))
                    activity.appBarView?.let { barView ->
                        barView.findViewById<LinearLayout>(R.id.main_bar_container)
                            ?.setBackgroundColor(backgroundColor)
                    }
                }
            }
            // The search bar gets the same color so it blends with the app bar.
            binding.searchBar.setBackgroundColor(backgroundColor)
        }
    }

    override fun onSetupActionBar() {
        super.onSetupActionBar()
        // Unlike onResume, this leaves the bar untouched when no page color is known yet.
        viewModel.pageColor.value?.let {
            setBarColor(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = StoreDirectoryStoreListPageBinding.inflate(
            inflater,
            container,
            false
        )
        // Ties binding expressions to the view's lifecycle, so they stop updating after
        // onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        applyActionBarConfig()
        return binding.root
    }

    override fun onViewCreated(
        view: android.view.View,
        bundle: Bundle?
    ) {
        // An unrecognized selectedDirectoryPage sets no category and records no screen view.
        // buildItems also returns no rows for it.
        StoreDirectoryCategory.fromValue(navArgs.selectedDirectoryPage)?.let { category ->
            viewModel.directoryPageData.value = category
            viewModel.getPageKey()?.let { pageKey ->
                // Record a screen view only when the visible screen changes
                val screenViewTracker = GlobalContext.get().get<ScreenViewTracker>()
                if (pageKey != screenViewTracker.currentScreen) {
                    val date = Date()
                    // The screen being left is kept as previousScreen before the new page key
                    // becomes current, and the start time is reset to now.
                    screenViewTracker.previousScreen = screenViewTracker.currentScreen
                    screenViewTracker.currentScreen = pageKey
                    screenViewTracker.currentScreenStart = date
                    screenViewTracker.screenListener.trackScreen(pageKey)
                    CrashLogger.log("ScreenView: $pageKey", LogType.BREADCRUMB)
                }
            }
        }
        resetAppBarState()

        val layoutManager = LinearLayoutManager(context)
        binding.resultsList.layoutManager = layoutManager

        // Every row object that buildItems produces must be one of these five item classes, and
        // each is paired with the view class that renders it.
        val adapterDelegateList = listOf(
            createDelegate(StoreDirectoryItem::class.java, StoreDirectoryItemView::class.java, this),
            createDelegate(ExclusionsInfoItem::class.java, TermsView::class.java, this),
            createDelegate(CollectionHeaderViewModel::class.java, SearchResultsNotFoundView::class.java, this),
            createDelegate(OptionalIdItem::class.java, HeaderView::class.java, this),
            createDelegate(MoreResultsItem::class.java, MoreResultsView::class.java, this),
        )
        val adapter = DelegateAdapter(adapterDelegateList)
        binding.resultsList.adapter = adapter

        viewModel.storeSummaries.observe(viewLifecycleOwner, DirectoryStoreListObserver(this, 0))
        viewModel.storeDirectoryPageData.observe(viewLifecycleOwner, SharedObserver(22, this))
        viewModel.pageColor.observe(viewLifecycleOwner) { setBarColor(it) }
        // distinctUntilChanged drops repeated emissions of the same query before the
        // filter-settings comparison below runs.
        viewModel.storeSearchQuery.distinctUntilChanged().observe(viewLifecycleOwner) { query ->
            // Acts only when the query really changes; the first non-blank search is tracked once.
            if (viewModel.filterSettingsLiveData.value?.query != query) {
                if (!viewModel.hasTrackedSearch && query.isNotBlank()) {
                    viewModel.trackInteraction("search", null)
                    viewModel.hasTrackedSearch = true
                }
                // copy(query) passes the query positionally as the first constructor property of
                // StoreDirectoryFilterSettings, and every other filter is kept.
                viewModel.filterSettingsData.value = viewModel.filterSettingsLiveData.value?.copy(query)
            }
        }
        // Login state changes are deduplicated before they reach the list observer.
        userRepository.isLoggedInFlow().distinctUntilChanged().observe(viewLifecycleOwner, DirectoryStoreListObserver(this, 1))

        // A horizontal list of filter chips is built in code and added to filterLayout each time
        // the view is created.
        val filterAdapter = FilterAdapter(0)
        binding.filterLayout.addView(RecyclerView(requireContext()).apply {
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = filterAdapter
        })
        viewModel.storeSelectionLive.observe(viewLifecycleOwner, FilterListObserver(filterAdapter, 1))

        viewModel.filterBarLabels = FilterBarLabels(resources)
        // Default settings are seeded only when none exist, so filters already held by the view
        // model survive the view being recreated.
        if (viewModel.filterSettingsLiveData.value == null) {
            viewModel.filterSettingsData.value = StoreDirectoryFilterSettings()
        }

    }

    override fun onCountrySelected(countryCode: String) {
        val existingCountryCode = viewModel.filterSettingsLiveData.value?.selectedCountryCode
        // Reselecting the current country is ignored; otherwise the change is applied and tracked
        // with the country code.
        if (countryCode != existingCountryCode) {
            viewModel.filterSettingsData.value = viewModel.filterSettingsLiveData.value?.copy(selectedCountryCode = countryCode)
            viewModel.trackInteraction("change-country", countryCode)
        }
    }

    override fun onCategorySelected(category: String?) {
        val currentSelection = viewModel.filterSettingsLiveData.value?.selectedCategory
        if (category != currentSelection) {
            viewModel.filterSettingsData.value = viewModel.filterSettingsLiveData.value?.copy(selectedCategory = category)
            // A null, empty or blank category means "all" and is tracked without a label, while
            // any other value is tracked with the category name.
            if (category.isNullOrEmpty() || category.isNullOrBlank()) {
                viewModel.trackInteraction("filter-category-all", null)
            } else {
                viewModel.trackInteraction("filter-category", category)
            }

        }
    }

    /**
     * Produces the adapter rows in order: store rows, then an optional load-more row, then an
     * optional disclaimer preceded by an OptionalIdItem.
     */
    fun buildItems(index: StoreDirectoryQuery.SearchStoresIndex): ArrayList<Any> {
        val context = this
        val result = ArrayList<Any>()
        val storeDirectoryCategory = StoreDirectoryCategory.fromValue(context.navArgs.selectedDirectoryPage) ?: return result
        var stores = index.stores
        // On the GOLD page, stores that fail isGold are dropped from the fetched list before rows
        // are built.
        if(storeDirectoryCategory == StoreDirectoryCategory.GOLD) {
            stores = stores.filter { it.fragments.searchStoreFragment.isGold() }
        }
        // The empty case returns right away, so it never gets a load-more row or a disclaimer.
        // Only the header built with active filters carries emptyRetryHandler; otherwise the same
        // texts appear with no handler.
        if (stores.isNullOrEmpty()) {
            // Offer a way to clear filters only when some filters are applied
            val emptyViewModel = context.viewModel.filterSettingsLiveData.value?.let {
                if (!it.isEmpty) {
                    CollectionHeaderViewModel(
                        context.resources.getString(R.string.product_search_no_matching_results_found_title),
                        context.resources.getString(R.string.product_search_try_applying_fewer_filters),
                        context.emptyRetryHandler
                    )
                } else { null }
            } ?: CollectionHeaderViewModel(
                context.resources.getString(R.string.product_search_no_matching_results_found_title),
                context.resources.getString(R.string.product_search_try_applying_fewer_filters)
            )
            result.add(emptyViewModel)
            return result
        }
        // The count starts at 0 and store rows come first, so each store's position matches its
        // adapter position.
        var position = 0
        stores.forEach { storeItem ->
            result.add(StoreDirectoryItem(
                context.userRepository.isLoggedIn(),
                storeItem.fragments.searchStoreFragment,
                context.storeClickHandler,
                context.storeActionHandler,
                position,
                storeDirectoryCategory,
                null))
            position ++
        }
        val isMoreResults = stores.isNotEmpty()
        // The meta total. A null total becomes 0, so no load-more row is
        // added.
        val total = index.meta.fragments.storeSearchMetaFragment.total ?: 0
        // Pages hold 50 stores each
        val loaded = (context.viewModel.filterSettingsLiveData.value?.page ?: 1).times(50)
        if (isMoreResults && loaded < total && loaded > loaded - 50) {
            result.add(MoreResultsItem(
                context.viewModel.loadMoreStores,
                titleRes = R.string.store_directory_load_more_stores_button_text))
        }

        return result.apply {
            // The disclaimer depends on the view model's directoryPage and is appended only when
            // that page has one.
            context.viewModel.getDisclaimerViewModel(context.exclusionsDirectionsHandler)?.let { disclaimer ->
                add(OptionalIdItem(null))
                add(disclaimer)
            }
        }
    }

    /**
     * TRENDING returns the fixed top-coupons disclaimer, passed as the third argument. GOLD
     * returns a region-dependent text, passed as the first argument. Every other page returns
     * null, so buildItems adds no disclaimer.
     */
    private fun DirectoryStoreListViewModel.getDisclaimerViewModel(exclusionsDirections: (String?) -> Unit): ExclusionsInfoItem? {
        return when (this.directoryPage.value) {
            StoreDirectoryCategory.TRENDING -> ExclusionsInfoItem(
                null,
                exclusionsDirections,
                StringResourceModel(R.string.explore_header_footer_top_coupons_disclaimer),
                iconResId = R.color.grey000
            )

            StoreDirectoryCategory.GOLD -> {
                // pickByRegion chooses between the plain gold disclaimer and the variant with the
                // extra legal text.
                val content = legalResourceProvider.pickByRegion(
                    R.string.store_coupons_gold_disclaimer,
                    R.string.store_coupons_gold_disclaimer_paypal_legal
                )

                ExclusionsInfoItem(
                    StringResourceModel(content),
                    exclusionsDirections,
                    null,
                    iconResId = R.color.grey000
                )
            }
            else -> null
        }
    }

    /**
     * Used by the empty-results header shown when filters are active, and it clears every filter
     * through the view model.
     */
    val emptyRetryHandler: () -> Unit = {
        viewModel.clearFilters()
    }

    /**
     * Opens the exclusions dialog with whatever string the disclaimer row passes in, which may be
     * null.
     */
    val exclusionsDirectionsHandler: (String?) -> Unit = {
        ExclusionsDialogFragment.Factory.newInstance(it).show(childFragmentManager, "")
    }
}
