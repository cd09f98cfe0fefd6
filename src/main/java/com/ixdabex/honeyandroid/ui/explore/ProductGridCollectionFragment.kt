/*
 * Shows a collection's products in a two-column grid, with a filter bar whose buttons open sort
 * and filter dialogs. Each dialog reports the user's choice back through one of the listener
 * interfaces this fragment implements, and the fragment passes that choice to
 * ProductGridViewModel. onCreateView inflates the binding first, then onViewCreated copies the
 * navigation arguments into the view model and seeds default settings if none exist. It also sets
 * up the placeholder and product grids and, after the first offer state arrives, attaches the data
 * observer and scroll listener. The shared currentDialog field lets only one filter dialog be open
 * at a time, and onResume records a screen view when the screen changes.
 */
package com.ixdabex.honeyandroid.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import analytics.SdataTracker
import app.ui2.BaseActionBarFragment
import brands.filter.BrandFilterDialog
import app.category.filter.ProductCategoryFilterDialog
import ui.dialog.ColorFilterSheet as ColorFilterDialog
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.api.honey.model.SortType
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange
import databinding.ProductGridCollectionFragmentBinding
import app.decoration.GridSpacingItemDecoration
import app.ui.explore.CollectionDataObserver
import app.ui.explore.CollectionScrollListener
import app.ui.explore.PlaceholderAdapter
import app.ui.explore.ProductGridCollectionFragmentArgs
import app.ui.explore.ProductGridSearchMenuListener
import extensions.isFragmentVisible
import ui.filter.FilterAdapter
import app.productsearch.sliderMaxPrice
import app.format.DensityUtils
import fragments.isDismissed
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.util2.CrashLogger
import app.util2.LogLevel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import app.pricefilter.PriceRangeFilterSheet
import app.productgrid.ProductGridViewModel
import app.productsearch.FilterBar
import app.productsearch.FilterBarLabels
import app.productsearch.ProductSearchSettings
import app.sizefilter.ProductSizeFilterDialogFragment
import app.sortsheet.ProductSortSheet
import app.productsort.SortAndFilterDialogFragment
import app.storefilter.StoreFilterDialogFragment
import java.util.Date

class ProductGridCollectionFragment : BaseActionBarFragment(),
        SortAndFilterDialogFragment.FilterResultListener,
        ProductSortSheet.ProductSortListener,
        PriceRangeFilterSheet.PriceRangeFilterListener,
        ColorFilterDialog.ColorSelectionListener,
        BrandFilterDialog.BrandFilterDialogCallback,
        ProductSizeFilterDialogFragment.SizeFilterListener,
        ProductCategoryFilterDialog.CategorySelectionListener,
        StoreFilterDialogFragment.Listener {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Holds the collection id and the recommended-collection flag, which onViewCreated copies into
     * the view model.
     */
    private val navArgs: ProductGridCollectionFragmentArgs by navArgs()

    val viewModel: ProductGridViewModel by viewModel()

    /**
     * Assigned in onCreateView, which runs before onViewCreated; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductGridCollectionFragmentBinding

    /**
     * Starts as the single-value range -1..-1, which is not a valid adapter position.
     */
    var lastScrollPosition = IntRange(-1, -1)

    /**
     * The most recent dialog opened from the filter bar; isFragmentActive checks it so a second
     * tap cannot stack another dialog on top.
     */
    var currentDialog: DialogFragment? = null

    @JvmField var selectedCount: Int = 0

    /**
     * Filter bar handlers: each one except onReset and onDismiss opens a dialog only when none is
     * showing. It builds that dialog from the current settings and page data, stores it in
     * currentDialog, and shows it in the child fragment manager with an empty tag.
     */
    @JvmField val filterListener = object : FilterBar.FilterBarCallbacks {
        override fun onSizeChanged() {
            if (isFragmentActive(this@ProductGridCollectionFragment)) {
                // When settings, or their sort/filter part, are still null, the fallback built
                // from page data is used instead.
                val settings = viewModel.settings.value?.productSortFilterSettings ?: defaultSortFilterSettings()
                currentDialog = ProductSizeFilterDialogFragment.newInstance(settings, viewModel.pageData.value)
                currentDialog?.show(childFragmentManager, "")
            }
        }

        override fun onMainSelected() {
            if (isFragmentActive(this@ProductGridCollectionFragment)) {
                val settings = viewModel.settings.value?.productSortFilterSettings ?: defaultSortFilterSettings()
                // The dialog gets both the sort/filter part and the whole search settings; null
                // settings become a fresh ProductSearchSettings.
                val searchSettings = viewModel.settings.value ?: ProductSearchSettings()
                currentDialog = SortAndFilterDialogFragment.Factory.newInstance(
                        settings,
                        searchSettings,
                        viewModel.pageData.value,
                        null
                )
                currentDialog?.show(childFragmentManager, "")
            }
        }

        override fun onBrandChanged() {
            if (isFragmentActive(this@ProductGridCollectionFragment)) {
                // Brands offered come from the loaded page data, turned into a set so duplicates
                // collapse; the set is empty while page data is null.
                val activeBrands: Set<String> = viewModel.pageData.value?.brands?.toSet() ?: setOf()
                val selectedBrands: Set<String> =
                        viewModel.settings.value?.productSortFilterSettings?.selectedBrands ?: setOf()

                currentDialog = BrandFilterDialog.BrandFilterDialogFactory.newInstance(activeBrands, selectedBrands)
                currentDialog?.show(childFragmentManager, "")
            }
        }

        override fun onReset() {
            // NO OP
        }

        override fun onCategoryChanged() {
            if (isFragmentActive(this@ProductGridCollectionFragment)) {
                val initialSuggestedCategories =
                        viewModel
                                .pageData
                                .value
                                ?.suggestedCategories

                // Defaults to false when page data or the flag is missing.
                val multipleTopLevelCategories = viewModel.pageData.value?.multipleTopLevelCategories
                        ?: false

                // Uses the view model's initial search settings, not the current ones, so the
                // dialog starts from the collection's original search.
                val initialSearchSettings = viewModel.initialSearchSettings
                        ?: ProductSearchSettings()

                val initialSelectedPath =
                        viewModel.settings.value?.productSortFilterSettings?.selectedCategory

                val storeId = viewModel.storeId
                // Arguments go in by hand through Bundle keys rather than a factory; suggested
                // categories and the selected path may be stored as null.
                val dialog = ProductCategoryFilterDialog()
                val bundle = Bundle()
                bundle.putBoolean("multiple_top_level_categories", multipleTopLevelCategories)
                bundle.putParcelable("suggested_categories", initialSuggestedCategories)
                bundle.putParcelable("initial_search_settings", initialSearchSettings)
                bundle.putString("selected_path", initialSelectedPath)
                bundle.putString("selected_store_id", storeId)
                // The override is always written as null, so the key is present but empty.
                bundle.putString("root_path_override", null)
                dialog.arguments = bundle
                currentDialog = dialog
                dialog.show(childFragmentManager, "")
            }
        }

        override fun onDismiss() {
            // NO OP
        }

        override fun onPriceChanged() {
            if (isFragmentActive(this@ProductGridCollectionFragment)) {
                // With no saved range, the default's range is used, which runs from 1 to the
                // slider maximum once page data has loaded.
                val currentRange = viewModel.settings.value?.productSortFilterSettings?.priceRange
                        ?: defaultSortFilterSettings().priceRange
                val pageData = viewModel.pageData.value

                currentDialog =
                        PriceRangeFilterSheet.PriceRangeFilterSheetFactory.newInstance(currentRange, pageData?.let { sliderMaxPrice(it) })
                currentDialog?.show(childFragmentManager, "")
            }
        }

        override fun onSortChanged() {
            if (isFragmentActive(this@ProductGridCollectionFragment)) {
                // With no saved sort, the sheet opens with RELEVANCE preselected.
                val sortType = viewModel.settings.value?.productSortFilterSettings?.sortType
                        ?: SortType.RELEVANCE
                currentDialog = ProductSortSheet.Companion.Factory.newInstance(sortType)
                currentDialog?.show(childFragmentManager, "")
            }
        }

        override fun onStoreChanged() {
            if (isFragmentActive(this@ProductGridCollectionFragment)) {
                // Stores offered come from page data as a set, or an empty set before page data
                // loads.
                val activeStores = viewModel.pageData.value?.stores?.toSet()
                        ?: setOf()
                val selectedStores: Set<String> =
                        viewModel.settings.value?.productSortFilterSettings?.selectedStores ?: setOf()

                currentDialog = StoreFilterDialogFragment.newInstance(activeStores, selectedStores)
                currentDialog?.show(childFragmentManager, "")
            }
        }

        override fun onColorChanged() {
            if (isFragmentActive(this@ProductGridCollectionFragment)) {
                // All colors stay a list in page order, while the selected ones are passed as a
                // set.
                val allItems = viewModel.pageData.value?.colors ?: listOf()
                val selectedItems: Set<String> =
                        viewModel.settings.value?.productSortFilterSettings?.selectedColors ?: setOf()

                currentDialog = ColorFilterDialog.ColorFilterSheetFactory.newInstance(allItems, selectedItems)
                currentDialog?.show(childFragmentManager, "")
            }
        }
    }

    // A new dialog may only be shown when none is open
    private fun isFragmentActive(fragment: ProductGridCollectionFragment): Boolean {
        // Returns true when no dialog has been shown yet or the last one is dismissed. For
        // example, after the sort sheet closes, a tap on the brand button opens the brand dialog,
        // but while the sort sheet is still up that tap does nothing.
        val dialog = fragment.currentDialog
        return dialog == null || dialog.isDismissed()
    }

    /**
     * Fallback used when settings have no sort/filter part yet. With page data loaded the price
     * range runs from 1 up to sliderMaxPrice of that data, cut to Int. Without page data the plain defaults
     * are used.
     */
    fun defaultSortFilterSettings(): ProductSortFilterSettings {
        // For example, a slider maximum of 249.9 gives PriceRange(1, 249), because toInt drops the
        // fraction.
        return viewModel.pageData.value?.let {
            ProductSortFilterSettings(
                priceRange = PriceRange(1, sliderMaxPrice(it).toInt())
            )
        } ?: ProductSortFilterSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navigation arguments are copied into the view model before any observer below is
        // attached, so the first data it serves belongs to this collection.
        viewModel.collectionName = navArgs.collectionId
        viewModel.hasNextPage = navArgs.isRecommendedCollection
        viewModel.filterState = FilterBarLabels(resources)

        // check if this collection already has settings
        if (viewModel.settings.value == null) {
            // If not, populate settings with default state
            viewModel.postSettingsUnforced(
                ProductSearchSettings(productSortFilterSettings = ProductSortFilterSettings())
            )
        }

        with(binding.placeholderGrid) {
            // The placeholder grid uses two columns and prefetches 10 items, so skeleton cells
            // fill the screen while real data loads.
            layoutManager =
                    GridLayoutManager(requireContext(), 2).apply {
                        isItemPrefetchEnabled = true
                        initialPrefetchItemCount = 10
                        recycleChildrenOnDetach = true
                    }

            setHasFixedSize(true)
            isVerticalScrollBarEnabled = true
            // Leaves no gap between placeholder cells and only an 8dp gap at the outer edges.
            addItemDecoration(
                    GridSpacingItemDecoration(
                            spanCount = 2,
                            spacing = DensityUtils.dpToPx(0),
                            includeEdge = true,
                            headerCount = 0,
                            edgeSpacing = DensityUtils.dpToPx(8)
                    )
            )
            adapter = PlaceholderAdapter()
        }
        // Real products get 8dp between items and no outer edge spacing, unlike the placeholder
        // grid.
        binding.productGrid.addItemDecoration(
                GridSpacingItemDecoration(
                        spacing = DensityUtils.dpToPx(8),
                        includeEdge = false,
                        ignored = 0
                )
        )
        // The product grid starts with no adapter, and setting itemAnimator to null turns off
        // change animations.
        binding.productGrid.adapter = null
        binding.productGrid.itemAnimator = null

        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed. The
        // data observer and scroll listener are attached only after offerStateFlow emits once, and
        // both get that same isOffer value; if the flow never emits, neither is attached.
        viewLifecycleOwner.lifecycleScope.launch {
            val isOffer = viewModel.offerStateFlow.first()
            viewModel.productPageData.observe(
                    viewLifecycleOwner,
                    CollectionDataObserver(
                            this@ProductGridCollectionFragment,
                            isOffer
                    )
            )
            binding.productGrid.addOnScrollListener(
                    CollectionScrollListener(
                            this@ProductGridCollectionFragment,
                            isOffer
                    )
            )
        }

        viewModel.settings.observe(viewLifecycleOwner) { settings ->
            settings?.productSortFilterSettings?.selectedCategory
        }

        // The filter chips list is refilled from pageActionsLive each time it emits.
        val filterAdapter = FilterAdapter(0)
        binding.filterContainer.filterRecycler.adapter = filterAdapter
        viewModel.pageActionsLive.observe(viewLifecycleOwner) { filterAdapter.submitList(it.items) }

        // observe the page meta data to display the filter bar with applied filters
        viewModel.pageData.observe(viewLifecycleOwner) { updateFilterBarVisibility(viewModel.productPageData.value?.products.orEmpty()) }

        // setup click listener for the empty filter state UI
        binding.productsNotFound.clearFiltersButton.setOnClickListener { viewModel.resetFilters(binding.root as View) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment system adds the returned root to the
        // container.
        binding = ProductGridCollectionFragmentBinding.inflate(inflater, container, false)

        // Gives the layout's data binding expressions access to the view model and this fragment.
        binding.viewModel = viewModel
        binding.fragment = this

        return binding.root
    }

    /**
     * Each dialog callback below only forwards its result to the view model, which owns the
     * settings.
     */
    override fun onPriceRangeApplied(range: PriceRange) {
        viewModel.setPriceRange(range)
    }

    override fun onColorsSelected(selectedColors: Set<String>) {
        viewModel.setColors(selectedColors)
    }

    override fun onColorsCleared() {
        viewModel.setColors(emptySet())
    }

    override fun onBrandsApplied(brands: Set<String>) {
        // The brands chosen in the brand dialog are saved through setRetailers.
        viewModel.setRetailers(brands)
    }

    override fun onBrandsCleared() {
        viewModel.setRetailers(setOf())
    }

    /**
     * Cancelling the price sheet sets a default PriceRange rather than keeping the previous one.
     */
    override fun onCancel() {
        viewModel.setPriceRange(PriceRange())
    }

    /**
     * While page data is null the bar stays hidden. Otherwise it shows when there are products or
     * any non-default filter, so a user whose filters emptied the grid can still change them. For
     * example, an empty list with one selected brand shows the bar, while an empty list with
     * default settings hides it.
     */
    fun updateFilterBarVisibility(list: List<Product>) {
        if (viewModel.pageData.value == null) {
            binding.filterBarToolbar.visibility = View.GONE
        } else {
            val hasAppliedFilter =
                    viewModel.settings.value?.productSortFilterSettings?.let { !it.isDefault } ?: false

            binding.filterBarToolbar.visibility = if (list.isNotEmpty() || hasAppliedFilter) {
                View.VISIBLE
            } else if (list.isEmpty()) {
                View.GONE
            } else {
                View.GONE
            }
        }
    }

    override fun onSizesSelected(sizes: Set<String>) {
        viewModel.setSizes(sizes)
    }

    /**
     * The whole sort/filter result from the combined dialog is applied in one call.
     */
    override fun onFilterApplied(settings: ProductSortFilterSettings) {
        viewModel.applySettings(settings)
    }

    /**
     * Dismissing the combined dialog posts fresh default settings, the same value onViewCreated
     * seeds.
     */
    override fun onFilterDismissed() {
        viewModel.postSettingsUnforced(
            ProductSearchSettings(productSortFilterSettings = ProductSortFilterSettings())
        )
    }

    override fun onSortTypeSelected(sortType: SortType) {
        // Choosing the sort that is already active does nothing, which avoids reloading the same
        // results.
        if (viewModel.settings.value?.productSortFilterSettings?.sortType != sortType) {
            viewModel.setSortType(sortType)
        }
    }

    /**
     * Clearing the store filter is done by setting an empty store set.
     */
    override fun onFilterCleared() {
        viewModel.setStores(setOf())
    }

    override fun onCategorySelected(query: String?) {
        viewModel.updateCategory(query)
    }

    /**
     * LinkedHashSet keeps the stores in the order the dialog chose them.
     */
    override fun onStoresSelected(stores: LinkedHashSet<String>) {
        viewModel.setStores(stores)
    }

    override fun onCreateOptionsMenu(
            menu: Menu,
            inflater: MenuInflater
    ) {
        // When the fragment is not visible, nothing is inflated, so no app bar items are added.
        if (!isFragmentVisible()) {
            return
        }
        inflater.inflate(R.menu.explore_appbar_menu, menu)
        // The search item is expected in the inflated menu; its click goes to
        // ProductGridSearchMenuListener with this fragment.
        menu.findItem(R.id.explore_search).setOnMenuItemClickListener(
                ProductGridSearchMenuListener(
                        this@ProductGridCollectionFragment
                )
        )
    }

    override fun onResume() {
        super.onResume()
        // Asks for the options menu on every resume, which triggers onCreateOptionsMenu again.
        setHasOptionsMenu(true)
        // The tracker is taken from Koin's global container rather than injected.
        val screenTracker = GlobalContext.get().get<SdataTracker>()
        // A screen view is recorded only when the tracker's current screen is not already
        // "collection", so resuming on this screen is not counted twice.
        if ("collection" != screenTracker.currentScreen) {
            val date = Date()
            // The previous screen is saved before currentScreen is overwritten; reversing these
            // two lines would lose the screen the user came from.
            screenTracker.previousScreen = screenTracker.currentScreen
            screenTracker.currentScreen = "collection"
            screenTracker.currentScreenStart = date
            screenTracker.screenListener.trackScreen("collection")
            CrashLogger.log("ScreenView: " + "collection", LogLevel.BREADCRUMB)
        }
    }

}
