/*
 * Routes LiveData updates to one of many screen-specific handlers, chosen by the integer given at
 * construction. Each handler casts the stored owner and the emitted value to the types it expects,
 * then reads and writes the owner's fields, view models or views. The handlers cover main-activity
 * tab setup and deep-link routing, coupon-testing state, filter bars, store filtering and building
 * the store coupon list. The dispatcher keeps no state of its own beyond its two constructor
 * values, so all state lives in the owners. If caseIndex, owner type and value type don't match,
 * the cast throws a ClassCastException.
 */
package app.ui2

import analytics.NavTab
import analytics.SdataTracker
import analytics2.SavingsMetric
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.adapter.Item
import velsanex.VelsaNexViewModel
import app.checkout.observers.StoreCheckoutViewModel
import app.coupons.CouponViewModel
import coupons.FindSavingsViewModel
import app.deals.mapping.CouponUtils
import app.dialog.ExclusionsInfoItem
import app.droplist.newcollection.NewDroplistCollectionDialog
import app.graphql3.MobileDroplistItemAndSuggestionsQuery
import app.graphql3.StoreInsightsQuery
import app.pricehistory.ui.PriceHistoryChartView
import app.productsearch.FilterBar
import app.productsearch.ProductSearchMetadata
import app.norbera.FindSavingsViewModel as CouponTestRunner
import app.store.coupons.DoubleGoldStateObserver
import app.store.coupons.HiddenCouponsItem
import app.store.coupons.RefreshSignalEmitter
import app.store.coupons.ReloadSignalEmitter
import app.store.coupons.RetrySignalEmitter
import app.store.coupons.StoreCouponItem
import app.store.coupons.StoreCouponsViewModel
import app.store.coupons.StoreDealObserver
import app.store.header.ButtonState
import app.store2.StoreFragment2
import app.store2.UserFragment
import app.storefilter.StoreFilterDialogFragment
import app.pricing.formatPrice
import app.ui.common2.StringResourceModel
import app.ui.coupons.StoreCouponsEmptyItem
import app.ui.explore.PriceOrCategoryFilter
import app.ui.storecoupons.StoreCashbackItem
import app.ui3.SavingsBannerState
import bits.CollectionUtils
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.UserSavings
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment
import com.ixdabex.honeyandroid.ui.profile.ProfileFragment
import com.ixdabex.honeyandroid.ui.store.StoreFragment
import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment
import com.ixdabex.honeyandroid.ui.store.directory.storesFollowed.StoresFollowedFragment
import couponcount.CouponCount
import ui.filter.FilterAdapter
import login.AuthScreen
import androidx.navigation.ui.AppBarConfiguration
import stores.followed.SimpleStoresFollowed
import tracking.AnalyticsTracker
import app.ui2.AppBarActivity as HoneyActionBarActivity
import extensions.isFragmentVisible

/**
 * Observer that handles one of several LiveData callbacks.
 *
 * Each instance handles one case determined by [caseIndex], acting on [owner].
 */
class ObserverDispatcher(
    val caseIndex: Int,
    val owner: Any
) : Observer<Any?> {
    /**
     * Indexes 0 through 13 pick a named branch. Any other index, including a negative one, falls
     * through to the store coupon list builder in the else branch.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod", "NestedBlockDepth", "ReturnCount", "UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            // Tab visibility and deep-link routing
            0 -> {
                val activity = owner as MainActivity
                val data = value as Pair<Boolean, Boolean>
                val isLoggedIn = data.first
                val hasUpdates = data.second
                val intent = activity.intent
                // The droplist and updates tabs are visible only when both flags are true. For
                // example, (true, false) hides both tabs.
                val shouldClearExploreStack = isLoggedIn && hasUpdates
                // With inclusive set to false, explore_tab itself stays as the root of the explore
                // stack while everything above it is popped.
                activity.exploreNavController.popBackStack(R.id.explore_tab, false)
                val bottomNav = activity.binding.navigation
                bottomNav.menu.findItem(R.id.droplist_tab).isVisible = shouldClearExploreStack
                bottomNav.menu.findItem(R.id.updates_tab)?.isVisible = shouldClearExploreStack
                // These ids become AppBarConfiguration's top-level destinations, so none of the
                // tabs shows an Up button.
                val tabIds = MainActivity.getTabIds(activity.viewModel.isUpdatesEnabled(), shouldClearExploreStack)
                val appBarTopLevelDestinations = HashSet<Int>()
                appBarTopLevelDestinations.addAll(tabIds)
                activity.appBarConfiguration = AppBarConfiguration(appBarTopLevelDestinations)

                // handle initializing Updates tab if applicable
                if (activity.viewModel.isUpdatesEnabled() && activity.updatesNavController == null) {
                    (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_updates) as NavHostFragment).let {
                        activity.updatesNavController = it.navController as NavHostController
                    }
                    activity.binding.contentContainer.visibility = View.VISIBLE
                }

                // handle initializing Droplist tab if applicable
                // (with droplist enabled, also while logged out, so a droplist link reaches the login gate below)
                if (isLoggedIn && activity.droplistNavController == null) {
                    (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_droplist) as NavHostFragment).let {
                        val navGraph = it.navController.graph
                        MainActivity.addDeepLinks(navGraph, MainActivity.droplistDeepLinks)
                        activity.droplistNavController = it.navController as NavHostController
                        activity.binding.homeContainer.visibility = View.VISIBLE
                    }
                }
                // Only ACTION_VIEW intents that carry data are routed. Each existing tab stack is
                // popped once before matching, so the new deep link starts on a shorter stack.
                val deepLinkTargetId: Int? = if (intent != null && intent.action == Intent.ACTION_VIEW && intent.data != null) {
                    activity.exploreNavController.popBackStack()
                    activity.storesNavController?.popBackStack()
                    activity.droplistNavController?.popBackStack()
                    activity.profileNavController.popBackStack()

                    // Controllers are tried in a fixed order: explore, stores, droplist, profile.
                    // The first one whose handleDeepLink returns true wins. A tab with no
                    // controller counts as no match through the ?: false fallback.
                    when {
                        // When handling a deep link, clear the existing back-stack before starting the new one.
                        // Here we cycle through all tabs, and try to match a deep link.
                        activity.exploreNavController.handleDeepLink(intent) -> {
                            // the index of Explore Tab menu item
                            R.id.explore_tab
                        }

                        activity.storesNavController?.handleDeepLink(intent) ?: false -> {
                            // the index of Stores Tab menu item
                            R.id.stores_tab
                        }

                        activity.droplistNavController?.handleDeepLink(intent) ?: false -> {
                            if (activity.viewModel.sessionManager.isLoggedIn()) {
                                // the index of Droplist Tab menu item
                                R.id.droplist_tab
                            } else {
                                // A logged-out user is sent to login with request code 2001 and
                                // the droplist screen. The result is null, so no tab is forced
                                // here.
                                activity.launchLogin(
                                    2001,
                                    AuthScreen.DROPLIST.value ?: "",
                                    activity.getString(R.string.deeplink_login_instructions_droplist)
                                )
                                null
                            }
                        }

                        activity.profileNavController.handleDeepLink(intent) -> {
                            if (activity.viewModel.sessionManager.isLoggedIn()) {
                                // the index of Profile Tab menu item
                                R.id.profile_tab
                            } else {
                                // The profile link follows the same login gate, with request code
                                // 2004 and the default instructions.
                                activity.launchLogin(
                                    2004,
                                    AuthScreen.PROFILE.value ?: "",
                                    activity.getString(R.string.deeplink_login_instructions_default)
                                )
                                null
                            }
                        }

                        else -> null
                    }
                } else {
                    null
                }
                // A matched tab is checked in the menu and stored as selectedTab. Without a match,
                // the earlier selection is kept.
                if (deepLinkTargetId != null) {
                    val menuItem = activity.binding.navigation.menu.findItem(deepLinkTargetId)
                    // Highlight the menu item that is selected by the deeplink
                    menuItem.setChecked(true)
                    activity.selectedTab = deepLinkTargetId
                }
                // Falls back to the explore tab when no tab has been selected yet.
                activity.selectTab(activity.selectedTab ?: R.id.explore_tab) // init navigation to selected tab
                // Posts a TabSelectRunnable built with the activity and 1 to run on the bottom
                // navigation's next animation frame.
                activity.binding.navigation.postOnAnimation(TabSelectRunnable(activity, 1))
                // Clearing the data makes a later emission skip deep-link routing, because the
                // check above needs non-null data.
                activity.intent.data = null
            }

            // Mirrors the savings status into the banner's LiveData
            1 -> {
                val banner = owner as SavingsBannerState
                val status = value as SavingsBannerState.SavingsStatus
                val mutLd = banner.savingsStatusLiveData
                // Setting only on a change keeps banner observers from being notified again with
                // an equal status.
                if (mutLd.getValue() != status) {
                    mutLd.setValue(status)
                }
            }

            // Resets the apply toast when the checkout sheet leaves the bottom bar
            2 -> {
                val viewModel = owner as VelsaNexViewModel
                val sheetState = value as StoreCheckoutViewModel.SheetState?
                if (sheetState !== StoreCheckoutViewModel.SheetState.BottomBar) {
                    if (viewModel.stateLiveData.getValue() === VelsaNexViewModel.VelsaNexState.APPLY_COUPONS) {
                        viewModel.reset()
                    }
                }
            }

            // Updates coupon states when coupon testing starts or stops
            3 -> {
                val viewModel = owner as FindSavingsViewModel
                val testState = value as CouponTestRunner.TestState?
                val savingsPanel = viewModel.applyCoupons
                val couponsLiveData = viewModel.couponsLiveData
                val savingsHelper = savingsPanel.savingsHelper
                // TESTING puts every coupon into LOADING and clears its terminal state, so a
                // result from an earlier run can't be reused. Any other state, null included, goes
                // to the else branch.
                if (testState === CouponTestRunner.TestState.TESTING) {
                    savingsHelper.isDismissed = true
                    viewModel.scrollToTopPending = true
                    for (it in couponsLiveData.getValue().orEmpty()) {
                        it.terminalState = null
                        it.setState(CouponViewModel.CouponState.LOADING)
                    }
                    savingsHelper.isExpanded = true
                    // Clearing startTime and posting a null status event resets the panel's timing
                    // and status for the new run.
                    savingsPanel.startTime = null
                    savingsPanel.statusEvent.setValue(null)
                } else {
                    for (it in couponsLiveData.getValue().orEmpty()) {
                        // Only coupons still LOADING are resolved. They take their terminal state
                        // only when one exists and no find-savings error is recorded, and otherwise
                        // fall back to COPY.
                        if (it.state.getValue() === CouponViewModel.CouponState.LOADING) {
                            // Example: a LOADING coupon whose terminal state is APPLIED, with no
                            // error recorded, becomes APPLIED. If an error was recorded, it
                            // becomes COPY.
                            val terminalState = it.terminalState
                            if (terminalState != null &&
                                viewModel.checkoutViewModel.webViewCheckoutService.findSavingsErrors.value == null
                            ) {
                                it.setState(terminalState)
                            } else {
                                it.setState(CouponViewModel.CouponState.COPY)
                            }
                        }
                    }
                    // Collapses the savings panel once testing has stopped.
                    if (savingsHelper.isExpanded) {
                        savingsHelper.isExpanded = false
                    }
                }
            }

            // Shows the price change text
            4 -> {
                val view = owner as PriceHistoryChartView
                val change = value as Int
                // The integer is formatted with formatPrice and inserted into the increase text of
                // the subtitle.
                view.binding.subtitleText.text = view.context.getString(R.string.product_price_history_change_increase_text, change.formatPrice())
            }

            // Fills the adapter with the product's tags
            5 -> {
                val fragment = owner as NewDroplistCollectionDialog
                val droplist = value as MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId?
                val tags = droplist?.product?.fragments?.productDisplayFragment?.defaultTags ?: emptyList()
                fragment.adapter.apply {
                    (items as MutableList<String>).apply {
                        clear()
                        addAll(tags)
                    }
                    notifyDataSetChanged()
                }
            }

            // Stores the gold balance text and tracks the gold balance view
            6 -> {
                val fragment = owner as ExploreV2Fragment
                val resourceModel = value as StringResourceModel?
                fragment.points = resourceModel
                if (fragment.activity is HoneyActionBarActivity &&
                    fragment.isFragmentVisible()
                ) {
                    fragment.setupActionBar(fragment.activity as HoneyActionBarActivity)
                }
                // The tracking event is sent only for a non-null model. Its points value comes
                // from the user repository's current state and may be null.
                if (resourceModel != null) {
                    SdataTracker.fillAndSend(
                        UserSavings.View(
                            SavingsMetric.GOLD_BALANCE,
                            (fragment.viewModel.userRepository.observeUserState().value as UserFragment?)?.points?.fragments?.usersPointsFragment?.pointsAvailable,
                            NavTab.EXPLORE
                        )
                    )
                }
            }

            // Shows the filter bar items
            7 -> {
                val adapter = owner as FilterAdapter
                val filterBar = value as FilterBar
                // Items matching PriceOrCategoryFilter are removed from the emitted FilterBar's
                // own list. That same list, not a copy, is then given to the adapter.
                filterBar.items.removeAll { PriceOrCategoryFilter(it) }
                val filterGroups = filterBar.items
                adapter.items = filterGroups
                adapter.notifyDataSetChanged()
            }

            // Filters the unselected stores by the search text
            8 -> {
                val fragment = owner as StoreFilterDialogFragment
                val it = value as String
                // Every available store that isn't selected is added to unselectedIds by name.
                // Names added by earlier emissions stay unless the filter below removes them.
                for (store in fragment.availableStores) {
                    if (!fragment.selectedIds.contains(store.name)) fragment.unselectedIds.add(store.name)
                }
                // Empty text keeps every unselected name. Otherwise the match is a
                // case-insensitive substring test: "shoe" keeps "Shoe Outlet" and drops "Books".
                if (it.isNotEmpty()) {
                    fragment.unselectedIds.retainAll { name -> name.contains(it, ignoreCase = true) }
                }
                fragment.submitSelection()
            }

            // Rebuilds the profile menu
            9 -> {
                // The emitted value is ignored; any change just rebuilds the menu.
                val fragment = owner as ProfileFragment
                fragment.buildMenu()
            }

            // Shows the coupon count text
            10 -> {
                val fragment = owner as StoreFragment
                val numCoupons = value as Int
                // The plural form is picked by numCoupons and the count is also the format
                // argument. In English, 1 picks the "one" form and 3 picks "other".
                fragment.viewModel.searchTextInput.setValue(fragment.resources.getQuantityString(R.plurals.store_front_coupon_text, numCoupons, numCoupons))
            }

            // Publishes a new filter bar for the search results
            11 -> {
                val fragment = owner as StoreSearchResultsFragment
                val metadata = value as ProductSearchMetadata
                // Each metadata emission replaces the filter items with a new FilterBar. It
                // combines the current sort and filter settings (possibly null), the metadata, the
                // filter state and the listener.
                fragment.viewModel.filterItems.setValue(
                    FilterBar(
                        fragment.viewModel.productSearch.value?.productSortFilterSettings,
                        metadata,
                        fragment.viewModel.filterState,
                        fragment.filterBarListener
                    )
                )
            }

            // Leaves the store list once the stores were updated
            12 -> {
                val fragment = owner as DirectoryStoreListFragment
                val updated = value as Boolean
                // After popping back, the flag is set to false, so the same true value doesn't pop
                // again when observation resumes. The false value this triggers does nothing here.
                if (updated) {
                    fragment.findNavController().popBackStack()
                    fragment.viewModel.storesUpdated.setValue(false)
                }
            }

            // Followed stores are reduced to their store ids, and a null list becomes an empty
            // list.
            13 -> {
                val fragment = owner as StoresFollowedFragment
                // Update item filter
                val stores = value as List<SimpleStoresFollowed>?
                val storeIdList = stores?.map { it.storeId } ?: emptyList<String>()
                with(fragment.viewModel) {
                    // filterSettings is written only when the id list differs from the one already
                    // shown, which avoids repeated updates with equal filters.
                    if (filterSettingsView.value?.storeIds != storeIdList) {
                        filterSettings.value = filterSettingsView.value?.copy(storeIds = storeIdList)
                    }
                }
            }

            // Builds the store coupon list items
            else -> {
                val viewModel = owner as StoreCouponsViewModel
                // The value pairs the store fragment with its insights, and both are needed to
                // build the list.
                val (store, insights) = value as Pair<StoreFragment2, StoreInsightsQuery.GetStoreInsightsById>
                val itemList = viewModel.listItems
                val list = ArrayList<Item>()
                val coupons = CouponUtils.getCoupons(store)
                // The button state is the first item on every path.
                list += ButtonState(
                    store,
                    DoubleGoldStateObserver(viewModel)
                )
                // Gold offer check
                val offerFrag = store.fragments.storeDisplayFragment.currentCashbackOffer?.fragments?.storesCashbackOfferResponseFragment
                // If we have coupon data, add the info
                if (coupons.isNotEmpty()) {
                    // The success rate is shown unless couponStats exists and asks to hide it.
                    val hideSuccessRate = insights.couponStats?.hideCouponSuccessRate ?: false
                    // Cashback offer info
                    list += StoreCashbackItem(store, hideSuccessRate, ReloadSignalEmitter(viewModel))
                    // Count of coupons header
                    list += CouponCount(coupons.size)

                    // Coupons list, without hidden coupons
                    val unhiddenCoupons = coupons.filterNot { it.hidden }
                    list += unhiddenCoupons.mapIndexed { pos, coupon ->
                        StoreCouponItem(
                            store,
                            coupon,
                            StoreDealObserver(viewModel)
                        )
                    }

                    // If there are hidden coupons, display that info
                    val numHiddenCoupons = coupons.count { it.hidden }
                    if (numHiddenCoupons > 0) {
                        list += HiddenCouponsItem(numHiddenCoupons)
                    }
                } else {
                    // Without coupons, a cashback item with a retry emitter is shown only when an
                    // offer exists and CollectionUtils.checkIneligible holds for this store.
                    // Otherwise the empty item with a refresh emitter is shown.
                    val ineligiblePayPal = offerFrag != null && CollectionUtils.checkIneligible(offerFrag, viewModel.storeId)
                    if (ineligiblePayPal) {
                        val hideSuccessRate = insights.couponStats?.hideCouponSuccessRate ?: false
                        // Cashback offer info
                        list += StoreCashbackItem(store, hideSuccessRate, RetrySignalEmitter(viewModel))
                    } else {
                        // no cashback offer to explain and no coupons, so just indicate there's nothing here
                        list += StoreCouponsEmptyItem(RefreshSignalEmitter(viewModel))
                    }
                }

                // check if there is a gold offer
                val showGoldDisclaimer = offerFrag != null && CollectionUtils.checkIneligible(offerFrag, viewModel.storeId)
                // This repeats the eligibility check above, whether or not coupons exist. The
                // disclaimer string is picked by region from the two resources.
                val paypalDisclaimer = if (showGoldDisclaimer) {
                    StringResourceModel(viewModel.legalResourceProvider.pickByRegion(R.string.store_coupons_gold_disclaimer, R.string.store_coupons_gold_disclaimer_paypal_legal))
                } else {
                    null
                }
                // add the disclaimers, if any exist
                val couponsDisclaimer = if (coupons.isNotEmpty()) {
                    StringResourceModel(R.string.store_coupons_coupon_disclaimer)
                } else {
                    null
                }
                // if there are any to display, add them
                if (paypalDisclaimer != null || couponsDisclaimer != null) {
                    list += ExclusionsInfoItem(paypalDisclaimer, viewModel.onStoreSelected, couponsDisclaimer, store.affiliateRestrictions)
                }
                // The finished list is published with a single setValue, so observers see the
                // whole list at once.
                itemList.setValue(list)
            }
        }
    }
}
