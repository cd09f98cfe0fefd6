/*
 * Routes LiveData updates to one of many UI handlers, picked by an integer kind that is fixed at
 * construction, so one Observer class serves many screens. onChanged casts the stored target and
 * the incoming value to the types its branch expects, then updates views, view models, dialogs or
 * navigation. A kind paired with a target or value of the wrong type fails with a
 * ClassCastException, and it fails only when a value arrives. The store search results branch is
 * long, so it lives in updateProductGrid. Two private helper objects colour a link span and tint
 * drawables or test whether a dialog is showing.
 */
package observers

import app.ui.listeners.ActionClickListener
import app.ui.click.AlertPosition
import app.ui.click.AlertType
import app.ui.click.showSnackbar
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import ui.LayoutChangeFocus
import ui.crossFade
import listitems.SmallCardViewModel
import unnamed.SwitchingObserver as ChartObserver
import app.norbera.FindSavingsViewModel
import checkout.CheckoutStoreViewModel
import app.welvalia.ApplyCouponsViewModel as CheckoutBarController
import app.callbacks2.DispatchingClickListener
import com.ixdabex.android.cashbackstores.internal.ui.cashbacklist.CashbackListFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridData
import com.ixdabex.honeyandroid.api.honey.model.ProductPriceChangeType
import com.ixdabex.honeyandroid.api.honey.model.SortType
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import app.adapter.DelegateAdapter as DiffAdapter
import app.adapter.Item as DiffItem
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.inappbrowser.components.HoneyMonogram
import com.ixdabex.honeyandroid.inappbrowser.store.header.WebViewStoreHeaderView
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.WebViewCheckoutSavingsFragment
import com.ixdabex.honeyandroid.sdata.SDataSearchResults
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment
import com.ixdabex.honeyandroid.ui.login.LoginFragment
import com.ixdabex.honeyandroid.ui.profile.ProfileFragment
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import com.ixdabex.honeyandroid.ui.store.StoreCategoryItem
import com.ixdabex.honeyandroid.ui.store.StoreFragment
import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment as DirectorySearchFragment
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment
import com.ixdabex.honeyandroid.ui.store.storeCoupons.StoreCouponsFragment
import com.ixdabex.honeyandroid.ui.store.storeResolver.StoreResolverFragment
import com.ixdabex.sharedui.internal.web.HoneyWebFragment
import androidx.core.content.ContextCompat
import app.ui2.ObserverDispatcher as ComponentObserver
import app.util2.RemoteConfigManager2 as RemoteConfigManager
import kotlinx.coroutines.launch
import app.store.coupons.collectFollowState
import app.search.observers.CollectionHeaderViewModel as EmptyStateModel
import app.coupons.exclusions.ExclusionsDialog as MerchantExclusionsFragment
import app.ui.explore.UpdateCollectionsJob
import feedback.FeedbackButtonViewModel as FeedbackItem
import app.productsearch.CategoryCallback as CategoryChipClick
import filters.CountryChipClick
import app.productsearch.FilterBar
import app.productsearch.FilterBarItem
import app.productsearch.ProductSearchMetadata as FilterOptions
import app.productsearch.ProductSearchSettings
import app.productsearch.ResetCallback as ResetChipClick
import app.store.header.StoreHeaderView as FollowStateCollector
import product.moreresults.MoreResultsItem
import login.LoginFormState
import app.deals.mapping.CouponUtils
import app.ui3.MonogramAnimatorListener
import app.ui3.SavingsBannerState
import androidx.navigation.fragment.findNavController
import bits.CollectionUtils as NumberFormats
import app.pricehistory.ui.PriceHistoryChartView
import droplist.CollectionsDialogController as ProductInsightsController
import droplist.DroplistItemCollectionsDialog as ProductInsightsDialog
import app.productTile.ProductTileViewModel
import app.productTile.TileType
import profile.ProfilePageItem
import app.graphql3.StoreDirectoryQuery
import app.graphql3.StoreSearchQuery as StoresQuery
import app.store.ui2.ExploreStoresViewModel as StoreViewCallbacks
import androidx.lifecycle.lifecycleScope
import app.shopbycategory.ShopByCategoryDialog
import app.store.StoreItem
import app.store2.StoreFragment2
import app.store.search.ProductClickAction
import app.observers2.ActionObserver as UpdateObserver
import app.pricing.formatPrice
import androidx.core.view.isVisible
import android.content.res.ColorStateList
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import navbar.NavBarBinding as WebHeaderBinding
import app.checkout.observers.BottomSheetController as CheckoutBottomSheet
import app.checkout.observers.StoreCheckoutViewModel.SheetState

/**
 * Observer that runs one of several handlers, chosen by [kind], against [target].
 */
class ObserverDispatcher : Observer<Any?> {
    /**
     * Selects the branch of onChanged. Values 0 through 27 have their own branches; any other
     * value falls to the web progress branch. It is set once in the constructor and never changes.
     */
    val kind: Int
    /**
     * The object the chosen branch acts on. Its real type depends on kind and each branch recovers
     * it with an unchecked cast. It may be a fragment, a view, a view model, an adapter, a
     * MediatorLiveData or a plain callback.
     */
    val target: Any?

    private fun updateProductGrid(value: Any?) {
        // Runs for kind 20 and expects a StoreSearchResultsFragment target and a ProductGridData
        // value. When the data carries no meta block, the method does nothing and the screen keeps
        // what it showed before.
        val fragment = target as StoreSearchResultsFragment
        val data = value as ProductGridData
        val metadata = data.meta
        // Without metadata there is no total or offset to work from, so the whole rebuild depends
        // on this check.
        if (metadata != null) {
            // A null product list is treated as an empty page. A null corrected query becomes an
            // empty string, which later counts as no spell suggestion.
            val products = data.products ?: emptyList()
            val spellCorrectedQuery = metadata.spellCorrectedQuery
            val correctedQuery = spellCorrectedQuery ?: ""

            val searchQuery: String? = fragment.viewModel.productSearch.value?.query
            val sortFilterSettings = fragment.viewModel.productSearch.value?.productSortFilterSettings

            val viewedResults = fragment.selectedFilterValues
            // The list is cleared, then refilled below with one SDataSearchResults per product of
            // this page. It therefore reflects only the latest page, not every page loaded so far.
            viewedResults.clear()

            val saleMode = fragment.args.onSale

            val totalCount = metadata.total
            // The sale overlay replaces the grid only when four things hold: the screen was opened
            // in sale mode, the on-sale-only filter is set, the total is zero, and the query is
            // null or blank. For example, onSale true, onSaleOnly true, total 0 and query "" shows
            // the overlay. The same case with query "shoes" shows the normal empty state instead.
            val showSaleOverlay =
                saleMode && (sortFilterSettings != null && sortFilterSettings.onSaleOnly) && totalCount == 0 &&
                    (searchQuery == null || searchQuery.isBlank())
            val view = fragment.binding.storeSaleOverLayout
            // 0 and 8 are View.VISIBLE and View.GONE. The overlay and the grid coordinator are
            // always set to opposite states.
            view.visibility = if (showSaleOverlay) 0 else 8

            val coordinator = fragment.binding.productGridCoordinator
            coordinator.visibility = if (!showSaleOverlay) 0 else 8

            // While the overlay is shown, everything below is skipped: count text, analytics
            // records, empty states, filter bar and grid items.
            if (!showSaleOverlay) {
                val countText: String
                // The count text is capped. Below 10000 the plural string receives the formatted
                // total; at 10000 or more a separate string receives 10000. So a total of 9999
                // shows the plural with 9999, and a total of 250000 shows the other string with
                // 10000.
                if (totalCount < 10000) {
                    val format = fragment.resources.getQuantityString(
                        R.plurals.store_search_results_result_count_text, totalCount)
                    countText = String.format(format, NumberFormats.formatPoints(totalCount))
                } else {
                    val format = fragment.resources.getString(
                        R.string.store_search_results_result_count_plus_text)
                    countText = String.format(format, NumberFormats.formatPoints(10000))
                }

                fragment.binding.resultsCount.text = countText

                // The content description is read back from the view after the text is set, so
                // screen readers announce exactly the shown count.
                val countDescription = fragment.binding.resultsCount.text.toString()
                fragment.binding.resultsCountLayout.contentDescription = countDescription

                val offset = metadata.offset

                // Positions are 1-based and continue across pages. With offset 20, the first
                // product of this page gets position 21 and the third gets 23.
                val searchResults = products.mapIndexed { index, product ->
                    val position = offset + index + 1
                    val offerValue: Int? = product.offer?.offerValue

                    val offer = product.offer
                    // An offer id is reported only when the view model's offer flag is true and
                    // the product has an offer. The offer value is reported whenever an offer
                    // exists, whatever the flag.
                    val offerId: String? =
                        if (fragment.viewModel.offerStateFlow.value && offer != null)
                            offer.offerId
                        else
                            null

                    SDataSearchResults(null,
                                       offerValue,
                                       offerId,
                                       null,
                                       product.parentId,
                                       position,
                                       product.priceCurrent,
                                       product.priceList,
                                       product.productId,
                                       fragment.searchQuery,
                                       product.title,
                                       null)
                }

                viewedResults.addAll(searchResults)

                val empty = products.isEmpty()

                // Spell correction needs both the remote feature flag and a non-blank corrected
                // query from the server. Either one alone leaves it off.
                val spellCorrectionEnabled =
                    RemoteConfigManager.isFeatureEnabled("shouldDisplaySearchSpellCorrections") &&
                        !correctedQuery.isBlank()

                val showSpellSuggestion = spellCorrectionEnabled && !empty

                // Four outcomes follow. An empty page with a correction gets a
                // retry-with-correction empty state and a hidden filter bar. An empty page without
                // one gets an empty state with or without filters. A non-empty page with a
                // correction gets an inline suggestion. Any other case hides the not-found
                // section.
                if (empty && spellCorrectionEnabled) {
                    fragment.binding.productGrid.visibility = 8
                    fragment.binding.placeholderGrid.visibility = 8

                    // The retry button is labelled with the corrected query followed by a question
                    // mark. Its click handler receives the corrected query.
                    val retryLabel = correctedQuery + "?"
                    val retryAction = ActionClickListener(6, fragment, correctedQuery)
                    val retry = Pair(retryLabel, retryAction)
                    val title = fragment.resources.getString(
                        R.string.store_search_results_product_not_found_spell_check_error_title,
                        correctedQuery)

                    val description = fragment.resources.getString(
                        R.string.store_search_results_product_not_found_spell_check_error_description,
                        fragment.searchQuery)

                    val emptyState = EmptyStateModel(title, description, null, retry)
                    fragment.binding.productsNotFound.bind(emptyState, fragment)

                    val notFoundSection = fragment.binding.productsNotFoundSection
                    notFoundSection.visibility = 0

                    val filterLayout = fragment.binding.filterBar.container
                    filterLayout.visibility = 8

                    // Tracking gets both the typed query and the corrected one. The result view
                    // record is then copied with the current filters, the misspelled term and the
                    // suggested spelling, so later uses of it carry these values.
                    fragment.trackSearchEvent(fragment.searchQuery, correctedQuery)

                    fragment.searchResultView = fragment.searchResultView.copy(
                        filters = fragment.currentFilters(),
                        misspelled_search_term = fragment.searchQuery,
                        suggested_spelling = correctedQuery)
                } else {
                    if (empty && !spellCorrectionEnabled) {
                        val productsGrid = fragment.binding.productGrid
                        productsGrid.visibility = 8

                        fragment.binding.placeholderGrid.visibility = 8

                        val settings = fragment.viewModel.productSearch.value?.productSortFilterSettings
                        // Filters count as applied only when sort and filter settings exist and
                        // differ from their defaults. Only then is the reset action offered and
                        // the filter bar left visible.
                        val hasFilters = settings != null && !settings.isDefault

                        val emptyState: EmptyStateModel
                        if (hasFilters) {
                            val title = fragment.resources.getString(
                                R.string.store_search_results_no_matching_results_found_title_with_filters)

                            val description = fragment.resources.getString(
                                R.string.store_search_results_no_matching_results_found_description_with_filters)
                            emptyState = EmptyStateModel(title, description, fragment.resetFiltersAction)
                        } else {
                            val title = fragment.resources.getString(
                                R.string.store_search_results_no_matching_results_found_title_without_filters)

                            val description = fragment.resources.getString(
                                R.string.store_search_results_no_matching_results_found_description_without_filters,
                                fragment.searchQuery)
                            // Without filters, the empty state has no action, and its description
                            // names the typed search query.
                            emptyState = EmptyStateModel(title, description)
                        }

                        fragment.binding.productsNotFound.bind(emptyState, fragment)

                        val filterLayout = fragment.binding.filterBar.container
                        filterLayout.visibility = if (hasFilters) 0 else 8

                        val notFoundSection = fragment.binding.productsNotFoundSection
                        notFoundSection.visibility = 0
                    } else if (showSpellSuggestion) {
                        val spellCheckTitle = fragment.binding.spellCheckSuggestion.actionButton
                        val context = fragment.context
                        // The fragment's context may be null. Then the title and description are
                        // null, which clears the button text and the suggestion text rather than
                        // showing stale ones.
                        val title: String? = context?.resources?.getString(
                            R.string.store_search_results_spell_check_error_title, correctedQuery)
                        spellCheckTitle.text = title

                        val suggestionContext = fragment.context
                        val description: String? = suggestionContext?.resources?.getString(
                            R.string.store_search_results_spell_check_suggestion_tile_description,
                            fragment.searchQuery)

                        fragment.binding.spellCheckSuggestion.setText(description)

                        // Clicking the suggestion dispatches with the corrected query, the same
                        // value the empty-state retry passes.
                        fragment.binding.spellCheckSuggestion.actionButton.setOnClickListener(
                            DispatchingClickListener(6, fragment, correctedQuery))

                        // The highlight colour is the button's own default link text colour.
                        // styleLink then colours only the first occurrence of the corrected query
                        // inside the title just set.
                        val linkColor =
                            fragment.binding.spellCheckSuggestion.actionButton.linkTextColors.defaultColor

                        val titleButton = fragment.binding.spellCheckSuggestion.actionButton
                        ViewUtils.styleLink(titleButton, linkColor, correctedQuery)

                        // spellSuggestionVisible is set to true only here and to false only in the
                        // last branch. The two empty-page branches leave it as it was.
                        fragment.viewModel.spellSuggestionVisible.value = true
                    } else {
                        val notFoundSection = fragment.binding.productsNotFoundSection
                        notFoundSection.visibility = 8

                        fragment.viewModel.spellSuggestionVisible.value = false
                    }
                }

                // The filter bar is rebuilt and published only for the first page (offset 0).
                // Later pages keep the bar built for that first page.
                if (offset == 0) {
                    val viewModel = fragment.viewModel
                    val settings = viewModel.productSearch.value?.productSortFilterSettings

                    val filterViewModel = fragment.viewModel
                    val translations = filterViewModel.filterState
                    val options = filterViewModel.searchMetadata.value
                    val filterBar = FilterBar(settings, options, translations, fragment.filterBarListener)

                    viewModel.filterItems.value = filterBar
                }

                val viewModel = fragment.viewModel

                val interceptViewModel = fragment.interceptViewModel
                // The feedback item is appended only when the intercept view model's search term
                // differs from its last query.
                val showFeedback = interceptViewModel.searchTerm != interceptViewModel.lastQuery

                val navigateToProduct = fragment.onProductClicked

                val moreResultsViewed = fragment.loadNextPageAction

                val feedbackButtonClick = fragment.onFeedbackClicked

                val feedbackButtonViewed = fragment.onFeedbackViewed

                val items = ArrayList<DiffItem>()

                // Every product becomes a variants tile with an empty second argument. Its click
                // action carries the product and its index within this page, not its overall
                // position.
                val productTiles = products.mapIndexed { index, product ->
                    ProductTileViewModel(product, "",
                                         ProductClickAction(navigateToProduct, product, index), null, null,
                                         TileType.VARIANTS, "STORE_SEARCH_PRODUCT_VIEW")
                }
                items.addAll(productTiles)
                // addedItemCount is the growth since the previous submit: it is 0 when
                // lastItemCount is 0, otherwise the new size minus the old. For example, going
                // from 20 to 40 tiles gives 20. Only product tiles are counted, because the
                // more-results and feedback items are appended after this.
                viewModel.addedItemCount =
                    if (viewModel.lastItemCount == 0) 0 else items.size - viewModel.lastItemCount
                viewModel.lastItemCount = items.size

                // A more-results item is appended while the server total exceeds the tiles on
                // hand. A total of 57 with 40 tiles adds it; a total of 40 with 40 tiles does not.
                if (totalCount > items.size) {
                    items.add(MoreResultsItem(viewModel.loadMore, moreResultsViewed))
                }

                if (showFeedback) {
                    items.add(FeedbackItem(feedbackButtonClick, feedbackButtonViewed))
                }

                (fragment.binding.productGrid.adapter as DiffAdapter).submitItems(items)

                val productsGrid = fragment.binding.productGrid
                val addedItemCount = fragment.viewModel.addedItemCount
                // A new layout listener is added on every update, built with the count just
                // computed. What it does with that count is decided inside LayoutChangeFocus.
                productsGrid.addOnLayoutChangeListener(LayoutChangeFocus(addedItemCount, productsGrid))

                // Products are present but the grid is still GONE, either from the placeholder
                // phase or from an empty state. In that case a search event without query details
                // is tracked and the placeholder cross-fades into the grid.
                if (products.isNotEmpty() && fragment.binding.productGrid.visibility == 8) {
                    fragment.trackSearchEvent(null, null)
                    val placeholderGrid = fragment.binding.placeholderGrid
                    val grid = fragment.binding.productGrid
                    crossFade(placeholderGrid, grid)
                }
            }
        }
    }

    /**
     * Pairs a branch number with its target. Nothing here checks that the target has the type that
     * branch will later cast to.
     */
    constructor(kind: Int, target: Any?) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * LiveData calls this for each new value. Every branch ends in a return, so exactly one branch
     * runs per value, chosen only by kind.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Shows a short toast (duration 0 is Toast.LENGTH_SHORT) with the card name
                // followed by a fixed suffix. Nothing else changes.
                val fragment = target as CashbackListFragment
                val card = value as SmallCardViewModel
                Toast.makeText(fragment.context, card.name + "Clicked ", 0).show()
                return
            }
            1 -> {
                // Ignores the incoming value and reads the view model's current store. A present
                // store is copied into resolvedStore; a missing one fires storeNotFound with Unit.
                // Exactly one of the two is updated per call.
                val viewModel = target as CheckoutStoreViewModel

                val store = viewModel.store.value

                if (store != null) {
                    viewModel.resolvedStore.value = store
                }
                if (store == null) {
                    viewModel.storeNotFound.value = Unit
                }
                return
            }
            2 -> {
                val monogram = target as HoneyMonogram
                val status = value as SavingsBannerState.SavingsStatus?

                val binding = monogram.binding

                // For unread savings, the pulse icon grows from a quarter to full size on both
                // axes while fading from opaque to clear. All three animations run together for
                // 1500 ms after a 500 ms delay. Read or not-found savings hide the pulse frame
                // with View.INVISIBLE (4), which keeps its space. A null status does nothing.
                when (status) {
                    SavingsBannerState.SavingsStatus.SAVINGS_FOUND_UNREAD -> {
                        val listener = MonogramAnimatorListener(monogram)

                        val scaleX = ObjectAnimator.ofFloat(binding.pulseIcon as ImageView,
                                                            "scaleX",
                                                            0.25f, 1.0f)

                        val pulseImage = binding.pulseIcon as ImageView
                        val scaleY = ObjectAnimator.ofFloat(pulseImage,
                                                            "scaleY",
                                                            0.25f, 1.0f)

                        val alpha = ObjectAnimator.ofFloat(pulseImage, "alpha", 1.0f, 0.0f)

                        // One MonogramAnimatorListener instance is attached to each of the three
                        // animators, so it gets each animator's callbacks separately, not a single
                        // callback for the set.
                        scaleX.addListener(listener)
                        scaleY.addListener(listener)
                        alpha.addListener(listener)
                        val set = AnimatorSet()
                        set.startDelay = 500L
                        set.duration = 1500L
                        set.playTogether(scaleX, scaleY, alpha)
                        set.start()
                    }
                    SavingsBannerState.SavingsStatus.SAVINGS_FOUND_READ ->
                        (binding.pulseFrame as FrameLayout).visibility = 4
                    SavingsBannerState.SavingsStatus.SAVINGS_NOT_FOUND ->
                        (binding.pulseFrame as FrameLayout).visibility = 4
                    else -> {}
                }
                return
            }
            3 -> {
                val view = target as TextView
                // The value is a string resource id, not text; setText(Int) resolves it through
                // the view's resources.
                val textRes = value as Int
                view.setText(textRes)
                return
            }
            4 -> {
                val bottomSheet = target as CheckoutBottomSheet
                val state = value as Pair<*, *>
                // Only the first element of the pair is used. The sheet cannot be dragged while
                // the phase is TESTING; any other phase, null included, makes it draggable.
                // Without a behavior the sheet is left untouched.
                val phase = state.first as FindSavingsViewModel.TestState?

                val behavior = bottomSheet.behavior
                if (behavior != null) {
                    behavior.isDraggable = if (phase === FindSavingsViewModel.TestState.TESTING) false else true
                }
                return
            }
            5 -> {
                val fragment = target as WebViewCheckoutFragment
                // The float is copied straight to the overlay's alpha, where 0 is fully
                // transparent and 1 fully opaque.
                val alpha = value as Float

                val binding = fragment.binding
                binding.overlay.alpha = alpha
                return
            }
            6 -> {
                val fragment = target as WebViewCheckoutSavingsFragment
                val store = value as Store

                val binding = fragment.binding

                val header = binding.storeHeader as WebViewStoreHeaderView
                val viewModel = fragment.viewModel
                // Rebinds the header with a StoreItem made from the new store and the fragment's
                // view model. The view lifecycle owner is passed, so the binding is tied to the
                // view and not to the fragment.
                header.bind(StoreItem(store, viewModel), fragment.viewLifecycleOwner)
                return
            }
            7 -> {
                val controller = target as CheckoutBarController
                val barType = value as SheetState?
                if (barType != SheetState.Full) {
                    controller.savingsHelper.isExpanded = false
                }
                return
            }
            8 -> {
                val chart = target as PriceHistoryChartView
                val changeType = value as ProductPriceChangeType?

                val binding = chart.binding

                // Each price change type sets data visibility, tint colour, chart icon, title and
                // the current price. Increase and decrease also observe a boundary price (minimum
                // for an increase, maximum for a decrease) and the price difference. The viewModel
                // and lifecycleOwner are asserted non-null, so the chart must have both before a
                // change type arrives.
                when (changeType) {
                    ProductPriceChangeType.PRICE_INCREASE -> {
                        chart.setDataVisible(true)
                        chart.setTintColor(R.color.gold600)
                        chart.setChartIcon(R.drawable.price_increase_chart)

                        val lowestPrice = chart.viewModel!!.minPriceView
                        // Each time a change type arrives, another observer is registered on this
                        // LiveData with the chart's lifecycle owner. The observer is removed when
                        // that owner is destroyed.
                        lowestPrice.observe(chart.lifecycleOwner!!, ChartObserver(7, chart))

                        binding.footerInclude.text.text = chart.context.getString(
                            R.string.product_price_history_lowest_price_text)

                        val price = binding.headerInclude.text
                        price.text = chart.viewModel!!.currentPrice.formatPrice()
                        val description = chart.context.getString(
                            R.string.product_price_history_increase_text)
                        binding.titleText.text = description

                        val priceDifference = chart.viewModel!!.priceDifference
                        priceDifference.observe(chart.lifecycleOwner!!, ComponentObserver(4, chart))

                        // The increase branch makes the footer visible. The decrease branch sets
                        // the footer text but leaves the footer's visibility as it was.
                        binding.footerInclude.root.visibility = 0
                    }
                    ProductPriceChangeType.PRICE_DECREASE -> {
                        chart.setDataVisible(true)
                        chart.setChartIcon(R.drawable.price_drop_chart)
                        chart.setTintColor(R.color.green500)

                        val highestPrice = chart.viewModel!!.maxPriceView
                        highestPrice.observe(chart.lifecycleOwner!!, ChartObserver(7, chart))

                        binding.footerInclude.text.text = chart.context.getString(
                            R.string.product_price_history_highest_price_text)

                        val price = binding.headerInclude.text
                        price.text = chart.viewModel!!.currentPrice.formatPrice()
                        val description = chart.context.getString(
                            R.string.product_price_history_decrease_text)
                        binding.titleText.text = description

                        val priceDifference = chart.viewModel!!.priceDifference
                        priceDifference.observe(chart.lifecycleOwner!!, UpdateObserver(4, chart))
                    }
                    // A small change and any other or null type both hide the chart data, use teal
                    // and the no-change title. They differ only in the chart icon.
                    ProductPriceChangeType.LITTLE_PRICE_CHANGE -> {
                        chart.setDataVisible(false)
                        chart.setTintColor(R.color.teal500)
                        chart.setChartIcon(R.drawable.price_little_change_chart)
                        val price = binding.headerInclude.text
                        price.text = chart.viewModel!!.currentPrice.formatPrice()
                        val description = chart.context.getString(
                            R.string.product_price_history_no_change_text)
                        binding.titleText.text = description
                    }
                    else -> {
                        chart.setDataVisible(false)
                        chart.setTintColor(R.color.teal500)
                        chart.setChartIcon(R.drawable.price_no_change_chart)
                        val price = binding.headerInclude.text
                        price.text = chart.viewModel!!.currentPrice.formatPrice()
                        val description = chart.context.getString(
                            R.string.product_price_history_no_change_text)
                        binding.titleText.text = description
                    }
                }
                return
            }
            9 -> {
                val adapter = target as DiffAdapter
                val items = value as List<DiffItem>
                // The whole list is handed to the adapter. The value must be a list of adapter
                // items.
                adapter.submitItems(items)
                return
            }
            10 -> {
                val controller = target as ProductInsightsController
                val items = value as List<*>
                // An empty list shows the controller's empty state. Otherwise the collections
                // dialog opens only while the host fragment is added, because it needs the host's
                // child fragment manager. The product id and image url go into the dialog's
                // arguments.
                if (items.isEmpty()) {
                    controller.showEmptyState()
                } else {
                    val hostFragment = controller.fragment

                    if (hostFragment.isAdded) {
                        val productId = controller.viewModel.productId
                        val productImageUrl = controller.viewModel.productImageUrl

                        val dialog = ProductInsightsDialog()
                        val arguments = Bundle()
                        arguments.putString("product_id", productId)
                        arguments.putString("product_image_url", productImageUrl)
                        dialog.arguments = arguments

                        dialog.show(hostFragment.childFragmentManager, "")
                    }
                }
                return
            }
            11 -> {
                val fragment = target as ExploreV2Fragment
                val isUpdated = value as Boolean
                // Only true starts an update. launchWhenStarted suspends the job until the view
                // lifecycle is at least started, and the job ends with that lifecycle scope.
                if (isUpdated) {
                    fragment.viewLifecycleOwner.lifecycleScope
                        .launchWhenStarted { UpdateCollectionsJob(fragment)() }
                }
                return
            }
            12 -> {
                val fragment = target as ProductGridCollectionFragment
                val options = value as FilterOptions?

                val currentSettings = fragment.viewModel.settings.value
                // Fills in default sort and filter settings when the settings object exists but
                // has none. If the settings object itself is null, nothing is assigned and the bar
                // below is built with null sort settings.
                if (currentSettings?.productSortFilterSettings == null) {
                    val settings = fragment.viewModel.settings.value
                    if (settings != null) {
                        settings.productSortFilterSettings = fragment.defaultSortFilterSettings()
                    }
                }

                val viewModel = fragment.viewModel
                val sortFilterSettings = fragment.viewModel.settings.value?.productSortFilterSettings

                val translations = fragment.viewModel.filterState
                val listener = fragment.filterListener

                // The bar combines the current settings, the metadata options just received, the
                // translations and the fragment's listener. It is published to pageActions.
                val filterBar = FilterBar(sortFilterSettings, options, translations, listener)
                viewModel.pageActions.value = filterBar

                val data = fragment.viewModel.productPageData.value

                // The filter bar's visibility is decided from the current page data, using an
                // empty list while no page has loaded.
                val products = data?.products ?: emptyList()
                fragment.updateFilterBarVisibility(products)
                return
            }
            13 -> {
                val collector = target as FollowStateCollector
                val following = value as Boolean?

                collector.binding.secondaryButton.isSelected = following == true
                return
            }
            14 -> {
                val fragment = target as EmailLoginFragment
                val state = value as LoginFormState?

                if (state != null) {
                    val emailError = state.emailError

                    if (emailError != null) {
                        // The email error is cleared first and then set to the new message; the
                        // password error below is set directly.
                        fragment.binding.emailLayout.error = null

                        val message = fragment.getString(emailError)
                        fragment.binding.emailLayout.error = message
                    } else {
                        fragment.binding.emailLayout.error = null
                    }

                    val passwordError = state.passwordError

                    if (passwordError != null) {
                        val message = fragment.getString(passwordError)
                        fragment.binding.passwordLayout.error = message
                    } else {
                        fragment.binding.passwordLayout.error = null
                    }

                    val context = fragment.context

                    val hasMixedCase = state.passwordHasUpperAndLowerCase

                    if (context != null) {
                        // Met rules use grey900 and unmet ones grey600. With no context the
                        // colours are skipped, but the content descriptions below are still set.
                        val colorRes = if (hasMixedCase) R.color.grey900 else R.color.grey600

                        val color = ContextCompat.getColor(context, colorRes)

                        fragment.binding.textPasswordRequirementsCase.setTextColor(color)

                        val view = fragment.binding.textPasswordRequirementsCase
                        ViewHelpers.setDrawableTint(view, color)
                    }

                    val caseDescription = if (hasMixedCase) {
                        fragment.getString(R.string.email_login_password_requirements_case_met_content_description)
                    } else {
                        fragment.getString(R.string.email_login_password_requirements_case_unmet_content_description)
                    }
                    fragment.binding.textPasswordRequirementsCase.contentDescription = caseDescription

                    val numberContext = fragment.context

                    val hasNumber = state.passwordHasNumberAndSymbol

                    if (numberContext != null) {
                        val colorRes = if (hasNumber) R.color.grey900 else R.color.grey600

                        val color = ContextCompat.getColor(numberContext, colorRes)

                        fragment.binding.textPasswordRequirementsNumber.setTextColor(color)

                        val view = fragment.binding.textPasswordRequirementsNumber
                        ViewHelpers.setDrawableTint(view, color)
                    }

                    val numberDescription = if (hasNumber) {
                        fragment.getString(R.string.email_login_password_requirements_number_met_content_description)
                    } else {
                        fragment.getString(R.string.email_login_password_requirements_number_unmet_content_description)
                    }
                    fragment.binding.textPasswordRequirementsNumber.contentDescription = numberDescription

                    val countContext = fragment.context

                    val hasValidLength = state.passwordIsLargerThanEight

                    if (countContext != null) {
                        val colorRes = if (!hasValidLength) R.color.grey600 else R.color.grey900

                        val color = ContextCompat.getColor(countContext, colorRes)

                        fragment.binding.textPasswordRequirementsCount.setTextColor(color)

                        val view = fragment.binding.textPasswordRequirementsCount
                        ViewHelpers.setDrawableTint(view, color)
                    }

                    val countDescription = if (hasValidLength) {
                        fragment.getString(R.string.email_login_password_requirements_count_met_content_description)
                    } else {
                        // The unmet length description is formatted with the current input length,
                        // or 0 when the text is null. For example, five typed characters give the
                        // description with 5.
                        val format =
                            fragment.getString(R.string.email_login_password_requirements_count_unmet_content_description)

                        val text = fragment.binding.passwordInput.text

                        String.format(format, text?.length ?: 0)
                    }

                    fragment.binding.textPasswordRequirementsCount.contentDescription = countDescription

                    fragment.binding.strengthMeter.updateStrength(hasMixedCase, hasNumber, hasValidLength)
                }
                return
            }
            15 -> {
                val fragment = target as LoginFragment
                val errorCode = value as String?

                val title = fragment.getString(R.string.login_error_message)

                // Each code maps to a message under one shared title. FacebookNoEmail and
                // RequestThrottledError have their own messages. AlreadyExists and
                // InvalidCredentials fall through to the invalid-credentials message. Any other
                // code, and a null code, show the unexpected-error message.
                if (errorCode != null) {
                    when (errorCode) {
                        "AlreadyExists" -> {}
                        "FacebookNoEmail" -> {
                            val message = fragment.getString(R.string.login_error_facebook_no_email_message)
                            fragment.showErrorDialog(title, message)
                            return
                        }
                        "RequestThrottledError" -> {
                            val message = fragment.getString(R.string.login_error_throttled_request_message)
                            fragment.showErrorDialog(title, message)
                            return
                        }
                        "InvalidCredentials" -> {}
                        else -> {
                            val message = fragment.getString(R.string.login_error_unexpected_unknown_message)
                            fragment.showErrorDialog(title, message)
                            return
                        }
                    }

                    val message = fragment.getString(R.string.login_error_invalid_credentials_message)
                    fragment.showErrorDialog(title, message)
                    return
                }
                val message = fragment.getString(R.string.login_error_unexpected_unknown_message)
                fragment.showErrorDialog(title, message)
                return
            }
            16 -> {
                val fragment = target as ProfileFragment

                // Ignores the value. The first menu item is swapped for an account username item
                // by removing index 0 and inserting at 0. The list is then resubmitted and the
                // profile data reset. The menu list must be mutable and non-empty, because
                // removeAt(0) throws on an empty list.
                val pageType = ProfilePageItem.PageType.ACCOUNT_USERNAME

                val usernameItem = ProfilePageItem(pageType)

                // The list held by menuItems is edited in place. LiveData does not notify
                // observers of in-place edits, so the adapter is given the list directly below.
                val items = fragment.viewModel.menuItems.value as MutableList?
                if (items != null) {
                    items.removeAt(0)
                }

                val itemsToUpdate = fragment.viewModel.menuItems.value as MutableList?
                if (itemsToUpdate != null) {
                    itemsToUpdate.add(0, usernameItem)
                }

                val updatedItems = fragment.viewModel.menuItems.value
                if (updatedItems != null) {
                    (fragment.binding.list.adapter as DiffAdapter).submitItems(updatedItems)
                }

                fragment.viewModel.resetProfileData()
                return
            }
            17 -> {
                val fragment = target as GlobalSearchResultsFragment
                val stores = value as List<com.ixdabex.honeyandroid.api.honey.model.Store>?

                if (stores != null) {
                    // A null list changes nothing and an empty one hides the stores section.
                    // Otherwise the section is shown with a plural count: three stores pass 3 as
                    // the quantity and "3" as the format argument. The stores are then bound with
                    // the fragment's click and view callbacks.
                    val hasStores = !stores.isEmpty()

                    val view = fragment.binding.storesView
                    view.visibility = if (hasStores) 0 else 8

                    if (hasStores) {
                        val size = stores.size

                        val countText = fragment.resources.getQuantityString(
                            R.plurals.product_search_stores_result_count_text, size, size.toString())
                        fragment.binding.subtitleView.text = countText

                        val relatedStores = StoreViewCallbacks(stores, null, fragment.onStoreClicked,
                                                               fragment.onStoreViewed, true)

                        val lifecycleOwner = fragment.viewLifecycleOwner
                        fragment.binding.storesView.bind(relatedStores, lifecycleOwner)
                    }
                }
                return
            }
            18 -> {
                val mediator = target as MediatorLiveData<Any?>
                val data = value as StoresQuery.Data?

                if (data != null) {
                    // Each store's display fragment is converted into a store and the list is
                    // published on the mediator. A null result leaves the mediator's value
                    // unchanged.
                    val stores = data.storeSearch.stores.map { CouponUtils.toStore(it.fragments.storeDisplayFragment) }
                    mediator.value = stores
                }
                return
            }
            19 -> {
                val fragment = target as StoreFragment
                val categories = value as List<String>

                val pendingCategory = fragment.selectedCategory

                // A category dialog opens only when categories arrived, a pending query and a
                // pending category are both set, and no dialog is showing. Otherwise a pending
                // query with a category applies that category directly. Both paths clear the
                // pending query and category, so each pending selection is used once.
                if (categories.isNotEmpty() && (fragment.productQuery != null && fragment.selectedCategory != null)) {
                    val categoryDialog = fragment.shopByCategoryDialog

                    // isClosed treats a dialog fragment without a dialog as closed, so a dialog
                    // that was created but never shown is replaced.
                    if (categoryDialog == null || ViewHelpers.isClosed(categoryDialog)) {
                        val settings = fragment.productQuery ?: ProductSearchSettings()

                        val categoryItems = ArrayList<StoreCategoryItem>()
                        for (category in categories) {
                            // Each category string is used as both the first and last field of the
                            // item, with an empty middle field.
                            categoryItems.add(StoreCategoryItem(category, "", category))
                        }

                        val title = pendingCategory?.categoryTitle
                        val storeId = fragment.viewModel.storeId

                        val dialog = ShopByCategoryDialog()
                        val arguments = Bundle()
                        arguments.putParcelable("search_settings", settings)
                        arguments.putParcelableArray("initial_categories", categoryItems.toTypedArray())
                        arguments.putParcelable("initial_category", pendingCategory)
                        arguments.putString("initial_title", title)
                        arguments.putString("selected_store_id", storeId)
                        dialog.arguments = arguments

                        // The new dialog is kept on the fragment, so the next value can check
                        // whether it is still showing.
                        fragment.shopByCategoryDialog = dialog
                        dialog.show(fragment.childFragmentManager, "")

                        fragment.productQuery = null
                        fragment.selectedCategory = null
                        return
                    }
                }
                if (fragment.productQuery != null) {
                    if (pendingCategory != null) {
                        fragment.onCategorySelected(pendingCategory)
                    }

                    fragment.productQuery = null
                    fragment.selectedCategory = null
                }
                return
            }
            20 -> {
                updateProductGrid(value)
                return
            }
            21 -> {
                val fragment = target as DirectorySearchFragment

                val viewModel = fragment.viewModel
                val settings = StoreDirectoryFilterSettings()
                // Ignores the value and resets the directory filter settings to a fresh default
                // object.
                viewModel.filterSettingsData.value = settings
                return
            }
            22 -> {
                val fragment = target as DirectoryStoreListFragment
                val data = value as StoreDirectoryQuery.SearchStoresIndex

                // Default settings are written when none are present yet, before the list and
                // filter bar are built.
                if (fragment.viewModel.filterSettingsLiveData.value == null) {
                    val viewModel = fragment.viewModel
                    val defaultSettings = StoreDirectoryFilterSettings()
                    viewModel.filterSettingsData.value = defaultSettings
                }

                val adapter = fragment.binding.resultsList.adapter as DiffAdapter
                // A first page (offset 0, as after a filter change) or an empty adapter replaces
                // the list. Later pages are appended to what is already shown.
                if (adapter.items.isEmpty() || (data.meta.fragments.storeSearchMetaFragment.offset ?: 0) == 0) {
                    adapter.submitItems(fragment.buildItems(data) as List<DiffItem>)
                } else {
                    adapter.submitItems((adapter.items + fragment.buildItems(data)) as List<DiffItem>)
                }

                val metadata = data.meta.fragments.storeSearchMetaFragment

                // The country chip is left out when countrySelectionHidden reports true; a null
                // value counts as shown.
                val countryLocked = fragment.viewModel.countrySelectionHidden().value == true

                val viewModel = fragment.viewModel

                val settings = fragment.viewModel.filterSettingsLiveData.value

                val translations = fragment.viewModel.filterBarLabels
                val showCountry = !countryLocked

                // The bar is filled in order: sort chip, optional country chip, optional category
                // chip, optional reset chip. It is then published on storeSelectionData.
                val filterBar = FilterBar(translations, fragment.filterMenuListener)

                val sort = settings?.sortType
                // The sort type is converted by name, so it must match a SortType constant. A name
                // that does not match makes valueOf throw IllegalArgumentException.
                val sortType: SortType? = if (settings != null && sort != null) SortType.valueOf(sort.toString()) else null

                filterBar.addSortItem(sortType)

                val labelTranslations = filterBar.labels
                val chips = filterBar.items
                val listener = filterBar.callbacks

                if (showCountry) {
                    val country = settings?.selectedCountryCode

                    val state =
                        if (country != null) FilterBarItem.DisplayType.SELECTED else FilterBarItem.DisplayType.UNSELECTED

                    val countryLabel: String?
                    if (labelTranslations != null) {
                        val typeName = FilterBarItem.ItemType.COUNTRY.toString()
                        val labels = labelTranslations.labels

                        // Label keys join the item type, a suffix and, for a chosen country, its
                        // code, separated by underscores; for example, code X gives COUNTRY_ then
                        // the selected suffix, then _X. A missing key gives an empty label, but
                        // missing translations give a null label.
                        val label = if (country == null) {
                            labels[typeName + "_" + labelTranslations.unselectedSuffix]
                        } else {
                            labels[typeName + "_" + labelTranslations.selectedSuffix + "_" + country]
                        }

                        countryLabel = label ?: ""
                    } else {
                        countryLabel = null
                    }

                    val type = FilterBarItem.ItemType.COUNTRY

                    // Chips get a click handler only when the filter bar has callbacks; otherwise
                    // they are shown without one.
                    val onClick = if (listener != null) CountryChipClick(filterBar) else null

                    chips.add(FilterBarItem(state, type, countryLabel, onClick))
                }

                val categories = metadata.categories

                // The labelled run lets the early return skip only the category chip. With no
                // categories and no selected category (null or empty), no category chip is added,
                // but the reset chip below is still considered.
                run category@{
                    if (categories.isEmpty()) {
                        val selectedCategory = settings?.selectedCategory
                        if (selectedCategory == null || selectedCategory.length == 0) return@category
                    }

                    val selectedCategory = settings?.selectedCategory

                    if (!categories.isEmpty() || selectedCategory != null) {
                        // A selected category that is non-empty but blank is still shown as
                        // unselected.
                        val state =
                            if (selectedCategory == null || selectedCategory.isBlank()) FilterBarItem.DisplayType.UNSELECTED
                            else FilterBarItem.DisplayType.SELECTED

                        // With no selection, the label is looked up for an empty key.
                        val categoryLabel = labelTranslations?.labelFor(selectedCategory ?: "")

                        val type = FilterBarItem.ItemType.CATEGORY

                        val onClick = if (listener != null) CategoryChipClick(filterBar) else null

                        chips.add(FilterBarItem(state, type, categoryLabel, onClick))
                    }
                }

                // The reset chip appears only when settings exist and are not empty. It has no
                // item type and no label.
                if (settings != null && !settings.isEmpty) {
                    val state = FilterBarItem.DisplayType.RESET

                    val onClick = if (listener != null) ResetChipClick(listener) else null

                    chips.add(FilterBarItem(state, null, null, onClick))
                }

                viewModel.storeSelectionData.value = filterBar
                return
            }
            23 -> {
                val fragment = target as RalmeToFragment
                val query = value as String

                val viewModel = fragment.viewModel
                // Each typed query is passed to the view model unchanged.
                viewModel.onSearchChanged(query)
                return
            }
            24 -> {
                val fragment = target as StoreCouponsFragment
                val event = value as Pair<*, *>?

                fragment.lifecycleScope.launch {
                    fragment.collectFollowState(event as Pair<Boolean, StoreFragment2?>) }
                return
            }
            25 -> {
                val fragment = target as StoreResolverFragment
                val result = value as Pair<*, *>

                // A null first element means no store was resolved. A danger snackbar is shown at
                // the top only when context, resources, message and activity are all available.
                // Any non-null first element calls resolveStore, which does not receive the pair.
                if (result.first == null) {
                    val context = fragment.context
                    if (context != null) {
                        val resources = context.resources
                        if (resources != null) {
                            val message = resources.getString(R.string.store_resolver_error_message)
                            if (message != null) {
                                val activity = fragment.activity
                                if (activity != null) {
                                    showSnackbar(activity,
                                                        message, AlertType.DANGER, null, AlertPosition.TOP)
                                }
                            }
                        }
                    }
                    // The back stack is popped even when the snackbar could not be shown.
                    fragment.findNavController().popBackStack()
                } else {
                    fragment.resolveStore()
                }
                return
            }
            26 -> {
                // The target is a callback. The value is ignored and the callback runs on every
                // change.
                val onClose = target as () -> Unit

                onClose.invoke()
                return
            }
            27 -> {
                val fragment = target as MerchantExclusionsFragment
                val visible = value as Boolean

                val body = fragment.binding.merchantExclusionsBody as TextView
                // The body and the subtitle share one flag. isVisible set to false uses View.GONE,
                // so both collapse.
                body.isVisible = visible

                val subtitle = fragment.binding.merchantExclusionsSubtitle as TextView
                subtitle.isVisible = visible
                return
            }
            else -> {
                // Any kind without its own branch lands here. The value is a progress number for
                // the web header's progress bar, which clamps it to the bar's own range.
                val fragment = target as HoneyWebFragment
                val progress = value as Int

                val progressBar = (fragment.binding.navBar as WebHeaderBinding).progressBar
                progressBar.progress = progress
                return
            }
        }
    }
}

/**
 * Span helper used to highlight the corrected query in the spell suggestion title.
 */
private object ViewUtils {
    /** Shows [link] inside the view's text in [color]. */
    fun styleLink(view: TextView, color: Int, link: String) {
        // The current text is copied into a SpannableString so the span can be added. Only the
        // first match is coloured, and when the link is absent the same text is set back without a
        // span. An empty link matches at 0 with a zero-length span.
        val text = SpannableString(view.text)
        val start = text.indexOf(link)
        if (start >= 0) {
            text.setSpan(ForegroundColorSpan(color), start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = text
    }
}

/**
 * Helpers for the login password requirement rows and for the category dialog check.
 */
private object ViewHelpers {
    /**
     * Tints every compound drawable of the view with one colour for all states.
     */
    fun setDrawableTint(view: TextView, color: Int) =
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))

    /**
     * True when the fragment has no dialog yet or its dialog is not showing.
     */
    fun isClosed(dialog: DialogFragment) = dialog.dialog?.isShowing != true
}
