/*
 * Routes LiveData changes to screen-specific handlers. onChanged switches on kind, casts target to
 * the screen, view, view model or WebView that branch expects, and casts the emitted value to that
 * branch's type, so a kind paired with the wrong target or value fails with ClassCastException.
 * Kind 11 hands off to applySearchResults, which rebuilds a paged search results grid from the
 * fragment's own fields and view model. Other branches toggle icons, show a savings toast,
 * serialize and queue checkout analytics events, start a sign-in request or refresh adapters. The
 * class holds no state beyond kind and target, and each branch reads and writes fields of its
 * target.
 */
package app.inappbrowser.genericbrowser

import app.ui.listeners.ActionClickListener as DispatchingAction
import app.perf.log.AnalyticsContext
import android.content.res.ColorStateList
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import animation.GridAnimations
import auth.AppleAuthResult
import auth.authCode
import velsanex.ApplyCouponsLambda as ApplyCodesAction
import velsanex.VelsaNexViewModel
import velsanex.BottomToastDelegate
import velsanex.VelsaNexTextLambda as DismissToastAction
import velsanex.LetsFindDiscountRetryLambda as SeeSavingsAction
import velsanex.LetsFindDiscountLambda as ViewDealsAction
import app.lanvirio.WebViewCheckoutBottomToastView
import app.lanvirio.WebViewCheckoutBottomToastViewModel
import app.savings.analytics.AbstractAnalyticsTracker as BrowserEvent
import app.savings.analytics.StoreEventsViewModel as InAppBrowserState
import app.checkout.observers.FSRunMetadata as CheckoutCta
import app.checkout.observers.StoreCheckoutViewModel
import app.ui2.AppBarActivity as HoneyActionBarActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.contracts.GlobalSearchResultData
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import app.adapter.DelegateAdapter as DiffAdapter
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResultModel
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesComplete
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesCompleteTest
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesCompleteTracking
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutApplyCodesDebug
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.EndState
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewTestCoupon
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.WebViewCheckoutBottomBarFragment
import com.ixdabex.honeyandroid.sdata.events.SDataRelatedSearch
import com.ixdabex.honeyandroid.sdata.events.UserSavings
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import com.ixdabex.honeyandroid.ui.login.LoginFragment
import com.ixdabex.honeyandroid.ui.product.comparison.BelvaRenFragment
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import com.ixdabex.honeyandroid.ui.product.search.SearchResultsNotFoundView
import com.ixdabex.honeyandroid.ui.product.search.feedback.FeedbackInterceptFragment
import com.ixdabex.honeyandroid.ui.allaTra.AllaTraFragment
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment
import com.ixdabex.honeyandroid.ui.store.directory.storesFollowed.StoresFollowedFragment
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.ixdabex.sharedui.internal.web.HoneyWebFragment
import bits.CollectionUtils
import app.coupons.classDelegate as delegate
import coupons.FindSavingsViewModel
import droplist.DroplistItemCollectionsDialog as StringUtils2Holder
import feedback.FeedbackButtonView
import feedback.FeedbackButtonViewModel
import feedback.FeedbackInterceptReason as FeedbackEvent
import app.store2.DroplistFragment
import app.store2.UserFragment
import kotlinx.coroutines.launch
import app.callbacks2.DispatchingClickListener
import loginapi.LoginRequest
import logging.Logger2 as Logger
import product.moreresults.MoreResultsItem
import product.moreresults.MoreResultsView
import app.pricehistory.ui.PriceHistoryChartView
import app.productsearch.FilterBar as FilterBarModel
import app.productsearch.ProductSearchSettings
import app.productgrid.ProductGridViewModel
import app.productTile.ProductTileViewModel
import app.relatedsearch.RelatedSearchView
import app.relatedsearch.RelatedSearchViewModel
import sdata.SDataJsonHolder as SDataJson
import analytics.SdataTracker as Analytics2Tracker
import analytics.NavTab as SavingsScreen
import app.search.observers.CollectionHeaderViewModel as CheckoutCopyStateHolder
import app.search.observers.CollectionHeaderView
import app.search.observers.FocusFirstNewItemListener
import app.search.observers.GridSpanSizeLookup
import app.search.observers.LinkItemViewModel
import app.search.observers.SelectableFilterItem
import app.ui.common2.StringResourceModel as AllaTraTitle
import app.storefilter.StoreFilterFragment
import storefront.sale.StoreSaleCarouselView
import storefront.sale.StoreSaleCarouselViewModel
import store.followed.StoresFollowedSummaryItem
import text.TextFormatting
import app.text.PluralResourceModel
import app.text.StringResourceModel
import theme.ThemeUtils
import androidx.navigation.fragment.NavHostFragment
import androidx.core.widget.ImageViewCompat
import tracking.AnalyticsTracker
import analytics.Analytics as SData
import app.view.ViewUtils
import analytics2.SavingsMetric
import navbar.NavBarBinding as WebToolbarBinding

// One observer type shared by several screens; kind selects which screen's body runs.
class ObserverWrapper(
	val kind: Int,
	val target: Any
) : Observer<Any?> {

	/**
	 * Turns one page of search data into the recycler's full item list. A missing searchProduct,
	 * meta or products ends the call with no view changes. Order matters: the fragment's counters
	 * and displayed set are updated first, then status rows (spell correction, related searches,
	 * not-found card) go ahead of the product items, then the load-more and feedback rows are
	 * appended, and only then is the list handed to the adapter.
	 */
	private fun applySearchResults(value: Any?) {
		val fragment = target as GlobalSearchResultsFragment
		val data = value as GlobalSearchResultData
		val searchProduct = data.searchProduct ?: return
		val meta = searchProduct.meta ?: return
		val products = searchProduct.products ?: return

		// At most six related terms are kept; with 10 returned, the first 6 become
		// SDataRelatedSearch entries indexed 0 to 5.
		val related = meta.related?.take(6) ?: emptyList()
		// The list is replaced rather than appended, so related terms from an earlier page are
		// dropped.
		fragment.relatedItems = ArrayList()
		related.forEachIndexed { index, term ->
			fragment.relatedItems?.add(SDataRelatedSearch(index, term))
		}
		// A null request id or corrected query becomes an empty string rather than keeping the
		// previous value.
		fragment.searchViewModel.sessionId = meta.requestId ?: ""
		fragment.resultCount = products.size
		fragment.lastQuery = meta.spellCorrectedQuery ?: ""
		val displayed = fragment.displayedProducts
		// Only products not already displayed and in stock at more than one store are recorded, so
		// a product repeated across pages is kept once.
		displayed.addAll(products.filter { !displayed.contains(it) && it.hasMultipleInStockStores })
		val totalCount = meta.total
		// meta.total, not the size of this page, drives the count header and the load-more check
		// below.
		fragment.binding.resultsCountView.bind(SelectableFilterItem(totalCount), fragment)

		// A fresh adapter is set up on the first page or when none exists yet.
		if (fragment.binding.recyclerView.adapter == null ||
			fragment.searchViewModel.settings.value?.page == 1
		) {
			// Each delegate pairs an item model class with the view that renders it, so every item
			// type added to the list below needs a pair here.
			fragment.binding.recyclerView.adapter = DiffAdapter(
				listOf(
					CollectionUtils.delegate(ProductTileViewModel::class.java, ProductTileView::class.java, fragment),
					CollectionUtils.delegate(MoreResultsItem::class.java, MoreResultsView::class.java, fragment),
					CollectionUtils.delegate(FeedbackButtonViewModel::class.java, FeedbackButtonView::class.java, fragment),
					CollectionUtils.delegate(RelatedSearchViewModel::class.java, RelatedSearchView::class.java, fragment),
					CollectionUtils.delegate(CheckoutCopyStateHolder::class.java, SearchResultsNotFoundView::class.java, fragment),
					CollectionUtils.delegate(LinkItemViewModel::class.java, CollectionHeaderView::class.java, fragment),
					CollectionUtils.delegate(StoreSaleCarouselViewModel::class.java, StoreSaleCarouselView::class.java, fragment)
				)
			)
		}

		// When shouldShowSpellCorrection accepts lastQuery, the corrected query is saved as the
		// recent search; otherwise the typed query is saved.
		if (fragment.shouldShowSpellCorrection(fragment.lastQuery)) {
			fragment.updateRecentSearch(fragment.lastQuery)
		} else {
			fragment.updateRecentSearch(fragment.searchQuery)
		}

		// pendingViews is reused as the item list: its old size goes into retryCount before it is
		// cleared and refilled, and the adapter receives this same list object.
		val items = fragment.pendingViews
		fragment.retryCount = items.size
		items.clear()
		fragment.hasResults = products.isNotEmpty()

		val sortFilterSettings = fragment.searchViewModel.settings.value?.productSortFilterSettings
		// Filters count as applied only when sort/filter settings exist and are not the defaults.
		val filtersApplied = sortFilterSettings != null && !sortFilterSettings.isDefault

		// Empty results under non-default filters keep the filter toolbar visible so the filters
		// can be changed, and mark the not-found card; otherwise the toolbar shows only when
		// products came back.
		var showNotFound: Boolean
		if (!fragment.hasResults && filtersApplied) {
			fragment.binding.filterToolbar.visibility = View.VISIBLE
			showNotFound = true
		} else {
			fragment.binding.filterToolbar.visibility = if (fragment.hasResults) View.VISIBLE else View.GONE
			showNotFound = false
		}

		val hasStoreResult = data.store != null
		val stores = fragment.searchViewModel.storeResults.value
		val hasStores = stores != null && stores.isNotEmpty()
		// noResults needs all three to be empty: no products, no store on this response and no
		// stored store results. A store match alone keeps this case off.
		val noResults = !fragment.hasResults && !hasStoreResult && !hasStores
		val spellCorrected = fragment.shouldShowSpellCorrection(fragment.lastQuery)
		val showRelated = !fragment.hasResults && related.isNotEmpty()

		// Only the first matching case runs: not-found, then spell correction, then related
		// searches; if none match, the spell check view is cleared. For example, with no products,
		// a store result and related terms present, the related row is added.
		if (noResults) {
			showNotFound = true
		} else if (spellCorrected) {
			val query = fragment.lastQuery
			fragment.binding.spellCheckSuggestion.setError(true)
			fragment.binding.spellCheckSuggestion.spellCheckTitle.text =
				fragment.context?.resources?.getString(R.string.product_search_spell_check_error_title, query)
			fragment.binding.spellCheckSuggestion.setDescription(
				fragment.context?.resources?.getString(
					R.string.product_search_spell_check_suggestion_tile_description,
					fragment.searchQuery
				)
			)
			// Tapping the title dispatches action 4 to the fragment with the corrected query.
			fragment.binding.spellCheckSuggestion.spellCheckTitle.setOnClickListener(
				DispatchingClickListener(4, fragment, query)
			)
			val linkColor = fragment.binding.spellCheckSuggestion.spellCheckTitle.linkTextColors.defaultColor
			val spellCheckTitle = fragment.binding.spellCheckSuggestion.spellCheckTitle
			// The query inside the title is tinted with the view's default link color.
			TextFormatting.highlight(spellCheckTitle, linkColor, query)
		} else if (showRelated) {
			items.add(
				RelatedSearchViewModel(
					related.toMutableList(),
					fragment.onRelatedSearchClicked,
					fragment.onPageViewComplete
				)
			)
		} else {
			fragment.binding.spellCheckSuggestion.setError(false)
		}

		// Picks the not-found card's copy. Spell correction comes first and offers the query plus
		// a question mark as a suggestion bound to action 5. Non-default filters come next and add
		// the reset-filters action. Otherwise the plain no-results copy is used.
		if (showNotFound) {
			val query = fragment.lastQuery
			val corrected = fragment.shouldShowSpellCorrection(query)
			val currentSortFilter = fragment.searchViewModel.settings.value?.productSortFilterSettings
			val filtered = currentSortFilter != null && !currentSortFilter.isDefault
			val notFound = if (corrected) {
				val suggestion = Pair(query + "?", DispatchingAction(5, fragment, query))
				val title = fragment.resources.getString(R.string.product_search_spell_check_error_title, query)
				val description = fragment.resources
					.getString(R.string.product_search_spell_check_error_description, fragment.searchQuery)
				CheckoutCopyStateHolder(title, description, null, suggestion)
			} else if (filtered) {
				val title = fragment.resources.getString(R.string.product_search_no_matching_results_found_title)
				val description = fragment.resources.getString(R.string.product_search_try_applying_fewer_filters)
				CheckoutCopyStateHolder(title, description, fragment.resetFiltersAction)
			} else {
				val title = fragment.resources.getString(R.string.product_search_no_matching_results_found_title)
				val description = fragment.resources.getString(R.string.product_search_try_applying_fewer_filters)
				CheckoutCopyStateHolder(title, description)
			}
			items.add(notFound)
		}

		// Filter bar state is published only for the first result offset, so later pages leave the
		// bar as it is.
		if (meta.offset == 0) {
			val searchViewModel = fragment.searchViewModel
			val settings = fragment.searchViewModel.settings.value?.productSortFilterSettings
			val sortOptions = fragment.searchViewModel.filterState
			val filterOptions = fragment.searchViewModel.filterOptions.value
			searchViewModel.pageActions.value =
				FilterBarModel(settings, filterOptions, sortOptions, fragment.filterListener)
		}

		// Product items go after any status rows added above.
		items.addAll(fragment.buildProductItems(products, related.toMutableList(), totalCount))

		// Pages hold 30 products each.
		val loaded = (fragment.searchViewModel.settings.value?.page ?: 1) * 30
		// With page 2 and a total of 75, loaded is 60, which is below 75, so the load-more row is
		// added; page 3 gives 90 and no row.
		if (products.isNotEmpty() && loaded < totalCount && loaded > loaded - 30) {
			items.add(MoreResultsItem(fragment.searchViewModel.loadMore, fragment.onPageAdvance))
		}

		val feedbackViewModel = fragment.feedbackViewModel
		// The feedback button is added only when the feedback view model's last query differs from
		// its search term.
		if (feedbackViewModel.lastQuery != feedbackViewModel.searchTerm) {
			items.add(FeedbackButtonViewModel(fragment.exploreSearchAction, fragment.onFilterRefresh))
		}

		// The span lookup gets the same list, so span sizes follow the item types.
		val manager = fragment.binding.recyclerView.layoutManager as? GridLayoutManager
		if (manager != null) {
			manager.spanSizeLookup = GridSpanSizeLookup(items)
		}
		(fragment.binding.recyclerView.adapter as? DiffAdapter)?.setItems(items)
		(fragment.binding.recyclerView.adapter as? DiffAdapter)?.notifyDataSetChanged()

		fragment.binding.recyclerView.addOnLayoutChangeListener(FocusFirstNewItemListener(fragment))

		// The placeholder grid gives way to the list only when items arrive while the list is
		// still hidden.
		if (items.isNotEmpty() && fragment.binding.recyclerView.visibility == View.GONE) {
			fragment.binding.placeholderGrid.placeholderGrid.visibility = View.GONE
			fragment.binding.recyclerView.visibility = View.VISIBLE
		}
	}

	/**
	 * Each branch casts target and t to the types for its kind. An unlisted kind treats target as
	 * a WebView and moves it forward one page, ignoring t.
	 */
	override fun onChanged(t: Any?) {
		when (kind) {
			// Kind 0: a true value shows the full arrow icon, and false shows the dimmed one.
			0 -> {
				val fragment = target as GenericBrowserFragment
				val enabled = t as Boolean
				if (enabled) {
					fragment.binding.icon.setImageResource(R.drawable.iab_ic_arrow_right)
				} else {
					fragment.binding.icon.setImageResource(R.drawable.iab_ic_arrow_right_dim)
				}
			}

			// Kind 1 shows the checkout savings toast. A NONE state asks the current toast model
			// to refresh. Any other state, including null, builds a toast only when the fragment
			// has a context, the store has androidFSEnabled, no toast model is stored yet and the
			// code list is loaded.
			1 -> {
				val delegate = target as BottomToastDelegate
				val state = t as VelsaNexViewModel.VelsaNexState?
				if (state == VelsaNexViewModel.VelsaNexState.NONE) {
					delegate.applyJob?.requestRefresh()
				} else {
					val fragment = delegate.fragment
					val context = fragment.context
					if (context != null) {
						val viewModel = delegate.viewModel
						val store = viewModel.store().value
						val dealsEnabled = store != null && store.androidFSEnabled
						// applyJob also works as a shown flag: it is set to the toast model below,
						// so while it stays set, later changes build no new toast.
						if (dealsEnabled && delegate.applyJob == null) {
							val applyAction = ApplyCodesAction(delegate, context)
							val dismissAction = DismissToastAction(delegate, context)
							val deals = viewModel.getMelreTix().value
							if (deals != null) {
								var dealCount = deals.size
								// The count shown is capped at siteCodeMax: with 12 codes and a
								// max of 5, the toast says 5. A missing store or max leaves the
								// count uncapped.
								val siteCodeMax = viewModel.store().value?.siteCodeMax ?: Int.MAX_VALUE
								if (dealCount > siteCodeMax) {
									dealCount = siteCodeMax
								}
								val showDeals = ThemeUtils.resolveBoolean(context, R.attr.iab_bottom_toast_show_deals)
								// There are three layouts. The cashback toast is used when the
								// tracker flag is on and has no button or actions. The themed
								// deals toast is used when the theme attribute allows it.
								// Otherwise the toast shows a promo code count with a
								// see-if-you-can-save subtitle. dealsEnabled is already true here,
								// so only the flag and theme decide.
								val toastModel = if (dealsEnabled && AnalyticsTracker.paypalProductOffer) {
									val title = StringResourceModel(
										R.string.iab_bottom_toast_dont_miss_your_cashback, null, null, false, null, 0
									)
									val subtitle = StringResourceModel(
										R.string.iab_bottom_toast_pay_with_paypal, null, null, false, null, 0
									)
									WebViewCheckoutBottomToastViewModel(
										title, subtitle, null, R.attr.iab_rewards_icon, true, false,
										null, null, false, null
									)
								} else if (showDeals && dealsEnabled) {
									val title = PluralResourceModel(0, R.attr.iab_bottom_toast_deals_title, dealCount)
									val button = StringResourceModel(
										0, null, null, false, null, R.attr.iab_bottom_toast_button_apply
									)
									// The close icon and view button show only when their themed
									// integer resolves to 0.
									val hasCloseIcon = ThemeUtils.resolveInt(
										context, R.attr.iab_bottom_toast_close_icon_visibility
									) == 0
									val hasViewButton = ThemeUtils.resolveInt(
										context, R.attr.iab_bottom_toast_view_button_visibility
									) == 0
									val viewAction = ViewDealsAction(applyAction, delegate, context)
									WebViewCheckoutBottomToastViewModel(
										title, null, button, R.attr.iab_deals_icon, hasCloseIcon, hasViewButton,
										viewAction, dismissAction, false, null
									)
								} else {
									val title = PluralResourceModel(R.plurals.promo_codes, 0, dealCount)
									val subtitle = StringResourceModel(
										R.string.iab_bottom_toast_see_if_you_can_save, null, null, false, null, 0
									)
									val button = StringResourceModel(
										0, null, null, false, null, R.attr.iab_bottom_toast_button_apply
									)
									val viewAction = SeeSavingsAction(applyAction, delegate, context)
									WebViewCheckoutBottomToastViewModel(
										title, subtitle, button, R.attr.iab_deals_icon, true, true,
										viewAction, dismissAction, false, null
									)
								}
								val message = context.resources.getString(R.string.iab_bottom_toast_save_money)
								val browserState = viewModel.storeEvents
								val tab = browserState.currentStoreData()
								if (tab != null) {
									// The shown event is posted only when a store is current.
									// The tracking calls below run either way.
									browserState.notificationShownEvents.tryEmit(InAppBrowserState.NotificationShownData(message, tab))
								}
								// The shown callback, storing the model and the view interaction
								// tracking all run before the toast is displayed; tracking uses
								// the resolved title text.
								viewModel.onApplyCodesShown(message)
								delegate.applyJob = toastModel
								val title = toastModel.title.resolve(context)
								viewModel.trackCtaEvent(title, false, BrowserEvent.VariantType.ExperimentVariant, BrowserEvent.InteractionType.ViewInteraction)
								WebViewCheckoutBottomToastView.ToastLauncher.show(context, fragment.viewLifecycleOwner, toastModel)
							}
						}
					}
				}
			}

			// Kind 2 uses the same enabled toggle as kind 0, but sets the forward arrow from theme
			// attributes.
			2 -> {
				val fragment = target as WebViewCheckoutBottomBarFragment
				val enabled = t as Boolean
				if (enabled) {
					ViewUtils.setImageAttr(fragment.binding.forwardImage, R.attr.iab_arrow_icon)
				} else {
					ViewUtils.setImageAttr(fragment.binding.forwardImage, R.attr.iab_arrow_dim_icon)
				}
			}

			// Kind 3 reports a finished coupon-apply run. The session start time is reset on every
			// emission, even null. When a result exists, three events (complete, test, tracking)
			// are built from it and queued in the order test, tracking, complete. A debug event is
			// added when savings come out negative.
			3 -> {
				val viewModel = target as FindSavingsViewModel
				val model = t as FindSavingsResultModel?

				val session = viewModel.applyCoupons
				session.startTime = System.currentTimeMillis()
				if (model?.result?.bestCoupon != null) {
					session.updateTestedTimeAgo()
				}

				if (model != null) {
					val result = model.result
					if (result != null) {
						val checkoutViewModel = viewModel.checkoutViewModel

						val isCancelled = model.result?.isCancelled ?: false
						// Cancellation time is in whole seconds since the epoch, or 0 when the run
						// was not cancelled.
						val cancelledAt = if (isCancelled) System.currentTimeMillis() / 1000L else 0L
						val clientVersion = AnalyticsContext.clientFrameworkVersion
						// Duration goes from milliseconds to fractional seconds: 2500 ms becomes
						// 2.5.
						val durationSeconds = model.durationInMilliseconds / 1000.0f
						val isDac = checkoutViewModel.isDacAvailable()
						// A missing coupon group defaults to 1.
						val couponGroup = model.result?.couponGroup ?: 1
						val checkoutCta = checkoutViewModel.checkoutFlags.runMetadata as CheckoutCta?
						val userInitiated = checkoutCta?.userInitiated ?: false
						val cta = checkoutViewModel.buildCta(checkoutCta?.cta ?: "")
						val cart = StoreCheckoutViewModel.toWebViewCart(model)
						val goldBonus = checkoutViewModel.buildGoldBonus()
						val coupons = StoreCheckoutViewModel.toWebViewCoupons(model.result)
						val endResult = model.result
						val endState = if (endResult == null) {
							null
						} else {
							// Each code is counted once: results with codes A, A, B give 2.
							val uniqueCodes = endResult.results?.distinctBy { it.code }?.size ?: 0
							val applied = checkoutViewModel.getGoldFlag().value ?: false
							EndState(uniqueCodes, applied, StoreCheckoutViewModel.computeSavings(endResult))
						}
						val complete = AppWebViewCheckoutApplyCodesComplete(
							webviewClientVersion = clientVersion,
							cancelled = isCancelled,
							duration = durationSeconds,
							applyCodesCancelled = cancelledAt,
							couponGroup = couponGroup,
							dac = isDac,
							userInitiated = userInitiated,
							cta = cta,
							cart = cart,
							goldBonus = goldBonus,
							coupons = coupons,
							endState = endState,
							store = NetworkSDataEvent.SdataStore(checkoutViewModel.storeId),
							browser = SdataBrowser("Android System WebView", AnalyticsContext.webViewVersion)
						)

						val testClientVersion = AnalyticsContext.clientFrameworkVersion
						// totalCodes stays null when the code list is not loaded.
						val totalCodes = checkoutViewModel.getMelreTix().value?.size
						val codesSeen = model.result?.codesSeen ?: 0
						val testIsDac = checkoutViewModel.isDacAvailable()
						val status = model.result?.status
						val testDurationSeconds = model.durationInMilliseconds / 1000.0f
						val testResult = model.result
						val testCoupons = if (testResult == null) {
							emptyList()
						} else {
							(testResult.results ?: ArrayList()).map {
								WebViewTestCoupon(
									it.dealId,
									it.code,
									it.applyCodeAdvanceMethod,
									it.applyCodeStatusCode,
									it.tested
								)
							}
						}
						val test = AppWebViewCheckoutApplyCodesCompleteTest(
							webviewClientVersion = testClientVersion,
							totalCodes = totalCodes,
							codesSeen = codesSeen,
							dac = testIsDac,
							status = status,
							durationSec = testDurationSeconds,
							coupons = testCoupons,
							store = NetworkSDataEvent.SdataStore(checkoutViewModel.storeId),
							browser = SdataBrowser("Android System WebView", AnalyticsContext.webViewVersion)
						)
						val testClient = SData.sdataRepository()
						// Enrichment or serialization failures are logged and an empty string is
						// queued instead, so a failure here does not stop the later events.
						val testJson = try {
							testClient.enrichEvent(test)
							SDataJson.moshi.adapter(AppWebViewCheckoutApplyCodesCompleteTest::class.java).toJson(test)
						} catch (e: Throwable) {
							Logger.error(e)
							""
						}
						testClient.enqueueEvent(testJson)

						val trackingCancelled = model.result?.isCancelled ?: false
						val trackingCancelledAt = if (trackingCancelled) System.currentTimeMillis() / 1000L else 0L
						val trackingClientVersion = AnalyticsContext.clientFrameworkVersion
						val trackingCouponGroup = model.result?.couponGroup ?: 1
						val trackingIsDac = checkoutViewModel.isDacAvailable()
						val trackingCta = checkoutViewModel.checkoutFlags.runMetadata as CheckoutCta?
						val trackingUserInitiated = trackingCta?.userInitiated ?: false
						val applyLogic = model.result?.applyLogic
						val trackingCart = StoreCheckoutViewModel.toWebViewCart(model)
						val trackingCoupons = StoreCheckoutViewModel.toWebViewCoupons(model.result)
						val tracking = AppWebViewCheckoutApplyCodesCompleteTracking(
							webviewClientVersion = trackingClientVersion,
							cancelled = trackingCancelled,
							applyCodesCancelled = trackingCancelledAt,
							couponGroup = trackingCouponGroup,
							dac = trackingIsDac,
							userInitiated = trackingUserInitiated,
							applyLogic = applyLogic,
							cart = trackingCart,
							coupons = trackingCoupons,
							store = NetworkSDataEvent.SdataStore(checkoutViewModel.storeId),
							browser = SdataBrowser("Android System WebView", AnalyticsContext.webViewVersion)
						)
						val trackingClient = SData.sdataRepository()
						val trackingJson = try {
							trackingClient.enrichEvent(tracking)
							SDataJson.moshi.adapter(AppWebViewCheckoutApplyCodesCompleteTracking::class.java).toJson(tracking)
						} catch (e: Throwable) {
							Logger.error(e)
							""
						}
						trackingClient.enqueueEvent(trackingJson)

						val completeClient = SData.sdataRepository()
						val completeJson = try {
							completeClient.enrichEvent(complete)
							SDataJson.moshi.adapter(AppWebViewCheckoutApplyCodesComplete::class.java).toJson(complete)
						} catch (e: Throwable) {
							Logger.error(e)
							""
						}
						completeClient.enqueueEvent(completeJson)

						// Negative savings are reported with the collected debug entries.
						if (result.calculateSaved(viewModel.findSavingsRepository.getCachedRate(checkoutViewModel.storeId)) < 0.0f) {
							val debug = AppWebViewCheckoutApplyCodesDebug(
								webviewClientVersion = AnalyticsContext.clientFrameworkVersion,
								cartPriceIncrease = true,
								errorUrlTraceback = checkoutViewModel.applyCodesStore.calls,
								store = NetworkSDataEvent.SdataStore(checkoutViewModel.storeId),
								browser = SdataBrowser("Android System WebView", AnalyticsContext.webViewVersion)
							)
							val debugClient = SData.sdataRepository()
							// debugJson starts empty, so a failure queues an empty string, as with
							// the events above.
							var debugJson = ""
							try {
								debugClient.enrichEvent(debug)
								debugJson = SDataJson.moshi.adapter(AppWebViewCheckoutApplyCodesDebug::class.java).toJson(debug)
							} catch (e: Throwable) {
								Logger.error(e)
							}
							debugClient.enqueueEvent(debugJson)
						}
					}
				}
			}

			// Kind 4: the footer subtitle shows the formatted count, and a null count is passed to
			// formatCount as is.
			4 -> {
				val view = target as PriceHistoryChartView
				val count = t as Int?
				view.binding.footerInclude.subtitle.text = TextFormatting.formatCount(count)
			}

			// Kind 5 gives the adapter the new droplist and redraws every row.
			5 -> {
				val holder = target as StringUtils2Holder
				val droplist = t as DroplistFragment
				val adapter = holder.adapter
				adapter.droplistFragment = droplist
				adapter.notifyDataSetChanged()
			}

			// Kind 6: a first-page settings change hides the not-found section and, when no
			// products are held yet, shows the placeholder grid. Later pages and null settings
			// change nothing here.
			6 -> {
				val fragment = target as ProductGridCollectionFragment
				val settings = t as ProductSearchSettings?
				if (settings != null && settings.page == 1) {
					fragment.binding.productsNotFoundSection.visibility = View.GONE
					val products = fragment.viewModel.productGrid.value?.products
					if (products == null || products.isEmpty()) {
						GridAnimations.showPlaceholder(fragment.binding.productGrid, fragment.binding.placeholderGrid)
					}
				}
			}

			// Kind 7 copies the value into the activity view model's couponsEnabled.
			7 -> {
				val activity = target as HoneyInAppBrowserActivity
				val enabled = t as Boolean
				activity.viewModel.couponsEnabled.value = enabled
			}

			// Kind 8 handles the sign-in result. If both the identity token and the auth code are
			// non-blank, it builds a login request, sends missing names as empty strings and runs
			// login in the view model's coroutine scope. Otherwise it shows an error dialog and
			// tracks the failure.
			8 -> {
				val fragment = target as LoginFragment
				val result = t as AppleAuthResult
				val delegate = fragment.appleSignInDelegate
				val loginViewModel = delegate.loginViewModel
				if (!result.identityToken.isBlank() && !result.authCode.isBlank()) {
					val request = LoginRequest.AppleLoginModel(
						result.identityToken,
						result.firstName ?: "",
						result.lastName ?: "",
						result.authCode,
						delegate.userInfo.userAgent(),
						delegate.userInfo.referredByFriendToken(),
						delegate.userInfo.deviceId()
					)
					// loginMethod is set before the coroutine is launched.
					loginViewModel.loginMethod = "apple"
					loginViewModel.viewModelScope.launch {
						loginViewModel.loginWithApple(request)
					}
				} else {
					Logger.log("onActivityResult :: RC_APPLE_SIGNIN :: code or identityToken was null or blank")
					val loginFragment = delegate.loginFragment as LoginFragment
					val title = loginFragment.getString(R.string.login_apple_login_error_message)
					val message = loginFragment.getString(R.string.login_unable_to_authenticate_with_apple_error_message)
					loginFragment.showErrorDialog(title, message)
					loginViewModel.trackLoginFailure(
						"apple",
						loginFragment.getString(R.string.login_unable_to_authenticate_with_apple_error_message)
					)
				}
			}

			// Kind 9 hides the header and shows the container. An empty adapter is filled with
			// setItems, and a non-empty one goes through updateItems. With no adapter yet, the
			// list is dropped.
			9 -> {
				val fragment = target as BelvaRenFragment
				@Suppress("UNCHECKED_CAST")
				val items = t as List<Any>
				fragment.binding.headerView.constraintLayout.visibility = View.GONE
				fragment.binding.container.visibility = View.VISIBLE
				val adapter = fragment.adapter
				if (adapter != null) {
					if (adapter.items.isEmpty()) {
						adapter.setItems(items)
					} else {
						adapter.updateItems(items)
					}
				}
			}

			// Kind 10: names of stores not in excludedNames are added to storeNames. A non-empty
			// query then keeps only names containing it, ignoring case, so "SHO" keeps "Shoes".
			10 -> {
				val fragment = target as StoreFilterFragment
				val query = t as String
				for (store in fragment.stores) {
					if (!fragment.excludedNames.contains(store.name)) {
						fragment.storeNames.add(store.name)
					}
				}
				if (query.isNotEmpty()) {
					fragment.storeNames = fragment.storeNames
						.filter { it.contains(query, ignoreCase = true) }
						.toMutableSet()
				}
				fragment.refreshStores()
			}

			// Kind 11 is the search results handler above.
			11 -> applySearchResults(t)

			// Kind 12 closes the screen through the activity's back press once a non-null reason
			// arrives.
			12 -> {
				val fragment = target as FeedbackInterceptFragment
				val event = t as FeedbackEvent?
				if (event != null) {
					fragment.activity?.onBackPressed()
				}
			}

			// Kind 13 stores the title and rebuilds the action bar when the host is that activity
			// type and the tracker reports the fragment active. For a non-null title it also
			// tracks a savings view with the gold balance, which is null when the user or points
			// are missing.
			13 -> {
				val fragment = target as AllaTraFragment
				val title = t as AllaTraTitle?
				fragment.titleResource = title
				if (fragment.activity is HoneyActionBarActivity && AnalyticsTracker.isActive(fragment)) {
					fragment.setUpActionBar(fragment.activity as HoneyActionBarActivity)
				}
				if (title != null) {
					val user = fragment.viewModel.userRepository.observeUserState().value as UserFragment?
					val goldBalance = user?.points?.fragments?.usersPointsFragment?.pointsAvailable
					Analytics2Tracker.track(
						UserSavings.View(SavingsMetric.GOLD_BALANCE, goldBalance, SavingsScreen.DESTINATIONS)
					)
				}
			}

			// Kind 14 pushes a new query into the filter settings only when it differs from the
			// current one, so equal emissions are not published again. The search interaction is
			// tracked once, on the first non-blank query. With no current settings, copy yields
			// null and null is published.
			14 -> {
				val fragment = target as DirectoryStoreListFragment
				val query = t as String
				val viewModel = fragment.viewModel
				val filterSettings = viewModel.filterSettings
				if (filterSettings.value?.query != query) {
					if (!viewModel.hasTrackedSearch && query.isNotBlank()) {
						viewModel.trackInteraction("search", null)
						viewModel.hasTrackedSearch = true
					}
					val updated = filterSettings.value?.copy(query)
					@Suppress("UNCHECKED_CAST")
					(viewModel.mutableFilterSettings as MutableLiveData<StoreDirectoryFilterSettings?>).value = updated
				}
			}

			// Kind 15 redraws one row when updatedPosition is set, then clears it, so the next
			// change without a position redraws the whole list.
			15 -> {
				val fragment = target as RalmeToFragment
				val adapter = fragment.binding.pageList.adapter as DiffAdapter
				val position = fragment.updatedPosition
				if (position != null) {
					adapter.notifyItemChanged(position)
					fragment.updatedPosition = null
				} else {
					adapter.notifyDataSetChanged()
				}

				val delegateAdapter = fragment.binding.pageList.adapter as DiffAdapter
				val items = fragment.viewModel.items
				// The followed-stores summary at the top is rebuilt for logged-in users.
				if (items.firstOrNull() is StoresFollowedSummaryItem &&
					fragment.viewModel.localUserPreferences.isLoggedIn()
				) {
					// The first item is known to be the summary here, so removing index 0 and
					// inserting a fresh one at 0 swaps it in place; notifyItemChanged(0) redraws
					// only that row.
					if (items.isNotEmpty()) {
						items.removeAt(0)
					}
					val followedStores = fragment.viewModel.storeRepository.observeFavoriteStores().value
					items.add(0, StoresFollowedSummaryItem(followedStores, fragment.onFollowedStoresClick))
					delegateAdapter.setItems(items)
					delegateAdapter.notifyItemChanged(0)
				}
			}

			// Kind 16 pops the back stack on true and resets shouldClose to false, so the same
			// true is not acted on twice.
			16 -> {
				val fragment = target as StoresFollowedFragment
				val shouldClose = t as Boolean
				if (shouldClose) {
					NavHostFragment.findNavController(fragment).popBackStack()
					fragment.viewModel.shouldClose.value = false
				}
			}

			// Kind 17 tints the nav bar back button with the emitted color int.
			17 -> {
				val fragment = target as HoneyWebFragment
				val color = t as Int
				val icon = (fragment.binding.navBar as WebToolbarBinding).backButtonImage
				ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(color))
			}

			else -> {
				val webView = target as WebView
				webView.goForward()
			}
		}
	}
}
