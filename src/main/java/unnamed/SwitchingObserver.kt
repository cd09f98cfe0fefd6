/*
 * Routes each LiveData emission to one of many handlers, chosen by an integer fixed at
 * construction, that pushes the emitted value into a fragment, view, adapter or view model. Each
 * integer from 0 to 22 has its own branch, and any other integer falls through to the web
 * fragment's progress-bar branch. Every branch casts both the stored target and the emitted value
 * to one fixed pair of types and then acts on that target only. The two constructor fields are the
 * only state, so each onChanged call is independent of the ones before it.
 */
package unnamed

import app.adapter.DelegateAdapter
import analytics.SdataTracker
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import velsanex.VelsaNexViewModel
import bits.CollectionUtils
import app.checkout.observers.BottomSheetController
import app.checkout.observers.StoreCheckoutViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.contracts.GlobalSearchResultData
import com.ixdabex.honeyandroid.api.honey.contracts.StorefrontDealCollection
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsProgress
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.MobileStore
import com.ixdabex.honeyandroid.sdata.events.StorefrontStoreView
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView
import com.ixdabex.honeyandroid.ui.components.product.variantSelector.selectedProduct.SelectedProductView
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment
import com.ixdabex.honeyandroid.ui.login.LoginFragment
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import com.ixdabex.honeyandroid.ui.profile.ProfileFragment
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import com.ixdabex.honeyandroid.ui.store.StoreCategoryItem
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment
import com.ixdabex.honeyandroid.ui.store.directory.storesFollowed.StoresFollowedFragment
import com.ixdabex.honeyandroid.ui.store.storeCoupons.StoreCouponsFragment
import com.ixdabex.sharedui.internal.web.HoneyWebFragment
import app.coupons.CouponViewModel
import coupons.FindSavingsViewModel
import app.util2.CrashLogger
import app.util2.LogLevel
import app.store.doublegold.ActivationState
import app.store.doublegold.StoreDoubleGoldViewModel
import ui.filter.FilterAdapter
import app.graphql3.StoreDirectoryQuery as FollowedStoresQuery
import java.util.Date
import java.util.Locale
import logging.Logger2
import app.store2.StoreFragment2
import app.store2.UsersPointsFragment
import org.koin.core.context.GlobalContext
import app.ui.placeholder.PlaceholderItem
import app.pricehistory.ui.PriceHistoryChartView
import app.productsort.SortFilterAdapter
import rewards.RewardsFragment
import app.search.observers.FocusFirstNewItemListener
import app.productsearch.FilterBar
import app.shopbycategory.ShopByCategoryDialog
import app.shopbycategory.ShopByCategoryNavFragment
import storefront.sale.StoreSaleCarouselViewModel
import formatting.toDisplayLabel
import app.pricing.formatPrice
import androidx.core.view.isVisible
import app.productsort.MainFilterFragment as ProductSortFilterMainFragment
import theme.ThemeUtils

/**
 * observerType picks the branch and target is the object that branch updates, so the two must be
 * paired to match that branch's casts; a wrong pairing is not caught at construction but throws a
 * ClassCastException when the first value is emitted.
 */
class SwitchingObserver(val observerType: Int, val target: Any) : Observer<Any?> {

    /**
     * newSettings holds whatever the observed LiveData emitted, whatever it means. Branches that
     * cast it to a non-null type (Boolean, Int, Map, and so on) throw on a null emission; only the
     * nullable casts tolerate null.
     */
    override fun onChanged(newSettings: Any?) {

        when (observerType) {

            0 -> {
                val target_ = target as ProductSortFilterMainFragment
                val newSettings0_ = newSettings as ProductSortFilterSettings

                run {
                    val settings = newSettings0_

                    // The adapter cast sits outside the try, so a missing or differently typed
                    // adapter still throws; only failures while assigning the settings or
                    // redrawing are logged and swallowed.
                    val sortFilterAdapter = target_.binding.recyclerView.adapter as SortFilterAdapter
                    try {
                        sortFilterAdapter.sortSettings = settings
                        sortFilterAdapter.notifyDataSetChanged()
                    } catch (p: Exception) {
                        Logger2.log("Unable to update main filter: $p")
                    }
                }
            }

            1 -> {
                val target_ = target as MainActivity
                val newSettings0_ = newSettings as Boolean

                run {
                    val isHidden = newSettings0_

                    // true hides the bottom navigation with GONE, so it also gives up its layout
                    // space; false shows it again.
                    val toolbarVisibility = if (!isHidden) View.VISIBLE else View.GONE
                    target_.binding.navigation.setVisibility(toolbarVisibility)
                }
            }

            2 -> {
                val target_ = target as CardView
                val newSettings0_ = newSettings as Int

                run {
                    val color = newSettings0_

                    // The emitted Int is used directly as a packed color value for the card
                    // background.
                    target_.setCardBackgroundColor(color)
                }
            }

            3 -> {
                val target_ = target as BottomSheetController
                val newSettings0_ = newSettings as StoreCheckoutViewModel.SheetState?

                run {
                    // A null sheet state, or a controller whose behavior has not been set yet,
                    // leaves the sheet untouched.
                    val sheetState: StoreCheckoutViewModel.SheetState = newSettings0_ ?: return@run
                    val behavior = target_.behavior ?: return@run

                    // Only Full and BottomBar act: Full expands the sheet and zeroes the view
                    // model's peek height, and BottomBar collapses it and asks the view model to
                    // recompute the peek height. Every other state is ignored.
                    when (sheetState) {
                        StoreCheckoutViewModel.SheetState.Full -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            target_.viewModel.sheetPeekHeight.value = 0
                        }
                        StoreCheckoutViewModel.SheetState.BottomBar -> {
                            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            target_.viewModel.updateSheetPeekHeight(true)
                        }
                        else -> {}
                    }
                }
            }

            4 -> {
                val target_ = target as VelsaNexViewModel
                val newSettings0_ = newSettings as Boolean

                run {
                    val ready = newSettings0_
                    // This is a one-shot gate. isActive is cleared before the remaining checks, so
                    // once a true value arrives while no cart is known, later emissions do nothing
                    // even if this pass bails out early. For example, if ready is true and a cart
                    // is absent but the state is already something other than NONE, the flag is
                    // still cleared and APPLY_COUPONS is never set from here.
                    if (!ready || !target_.isActive) return@run

                    val checkoutViewModel = target_.viewModel
                    // only react once, and only while no cart has been detected yet
                    if (checkoutViewModel.webViewCheckoutService.cartLiveData.value != null) return@run
                    target_.isActive = false

                    val state = target_.state
                    // The state moves only from NONE, and only while checkout is disabled and the
                    // sheet is not fully expanded.
                    if (state.value != VelsaNexViewModel.VelsaNexState.NONE ||
                        checkoutViewModel.isCheckoutEnabled() ||
                        checkoutViewModel.sheetStateLive.value == StoreCheckoutViewModel.SheetState.Full
                    ) return@run

                    val store = checkoutViewModel.getStore().value
                    // A null supported flag counts as unsupported, the same as false and the same
                    // as a missing store.
                    val isSupportedStore = if (store != null) store.supported == true else false
                    // Both conditions must hold. Coupons enabled as null or false blocks the
                    // change just as an unsupported store does.
                    if ((checkoutViewModel.couponsEnabled.value == true) && isSupportedStore) {
                        val applyCoupons = VelsaNexViewModel.VelsaNexState.APPLY_COUPONS
                        if (state.value != applyCoupons) {
                            state.value = applyCoupons
                        }
                    }
                }
            }

            5 -> {
                val target_ = target as FindSavingsViewModel
                val newSettings0_ = newSettings as FindSavingsProgress

                run {
                    val progress = newSettings0_
                    // Results are graded only when the run produced results and checkout is
                    // enabled, and only if a coupon list is already loaded.
                    if (progress.results == null || !target_.checkoutViewModel.isCheckoutEnabled()) return@run

                    val coupons = target_.couponsLiveData.value ?: return@run
                    val findSavingsState = target_
                    val store = findSavingsState.storeLiveData.value

                    var findSavingsPrice = 0f
                    val storeId = store?.storeId
                    // highest known price for the store, starting from the start price of the run
                    val highestPrice: Float? = if (storeId != null) {
                        var maxPrice = progress.startPrice ?: 0f
                        findSavingsState.findSavingsRepository.getCachedRate(storeId)?.asMap()?.entries?.forEach { entry ->
                            if (entry.value > maxPrice) {
                                maxPrice = entry.value
                            }
                        }
                        maxPrice
                    } else {
                        null
                    }
                    if (highestPrice != null) {
                        findSavingsPrice = highestPrice
                    }

                    // Codes are upper-cased with the default locale so the lookup ignores case.
                    // Results without a code share the null key, and when two results have the
                    // same code toMap keeps the later one.
                    val couponMapByCode = progress.results?.map { it.code?.uppercase(Locale.getDefault()) to it }?.toMap()

                    for (eventItem in coupons) {
                        if (couponMapByCode != null) {
                            // Coupons whose code is not among the results, or whose result has no
                            // total, are skipped and keep their current state.
                            val deal = couponMapByCode[eventItem.storeDeal.code.uppercase(Locale.getDefault())
                                .uppercase(Locale.getDefault())] ?: continue
                            val total = deal.total ?: continue

                            // The comparison is strict. With a price of 62, a total of 55 gives
                            // SUCCESS, while a total of 62 or more gives FAILURE.
                            if (total.toFloat() < findSavingsPrice) {
                                eventItem.setState(CouponViewModel.CouponState.SUCCESS)
                            } else {
                                eventItem.setState(CouponViewModel.CouponState.FAILURE)
                            }
                        }
                    }
                }
            }

            6 -> {
                val target_ = target as RewardsFragment
                val newSettings0_ = newSettings as Store

                run {
                    val store = newSettings0_
                    target_.showCashbackOffers(store)
                }
            }

            7 -> {
                val target_ = target as PriceHistoryChartView
                val newSettings0_ = newSettings as Int?

                run {
                    val count = newSettings0_
                    // A null count passes null through the safe call into setText, which leaves
                    // the subtitle empty.
                    target_.binding.footerInclude.subtitle.setText(count?.formatPrice())
                }
            }

            8 -> {
                val target_ = target as ProductTileView
                val newSettings0_ = newSettings as Boolean

                run {
                    val hasDropListChanged = newSettings0_
                    // Only true triggers a rebuild of the save button; false leaves the button as
                    // it is.
                    if (hasDropListChanged) {
                        target_.setupSaveButton()
                    }
                }
            }

            9 -> {
                val target_ = target as SelectedProductView
                val newSettings0_ = newSettings as Map<String, Any?>

                run {
                    // Each map entry becomes a "label: value" line. The label, made by
                    // toDisplayLabel, is drawn in the muted color and the value in the strong
                    // color. For example, two entries give "A: x\nB: y", with a newline only
                    // between lines.
                    val newValue = newSettings0_
                    val spanText = SpannableStringBuilder("")

                    for (e in newValue) {
                        // spanText is empty only before the first entry, so the first line gets no
                        // leading newline.
                        val spanStarted = spanText.length > 0
                        val mutedTextColor = target_.mutedTextColor

                        if (spanStarted) {
                            // the line break carries the raw color value as its span object
                            val lineBreakStart = spanText.length
                            spanText.append("\n")
                            spanText.setSpan(mutedTextColor, lineBreakStart, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        val filteredKey = e.key.toDisplayLabel()
                        // Each value must be a String or null; any other value type throws here.
                        val filteredValue = e.value as String?

                        val keySpan = ForegroundColorSpan(mutedTextColor)
                        val keyStart = spanText.length
                        spanText.append("$filteredKey: ")
                        spanText.setSpan(keySpan, keyStart, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        val valueSpan = ForegroundColorSpan(target_.strongTextColor)
                        val valueStart = spanText.length
                        spanText.append(filteredValue)
                        spanText.setSpan(valueSpan, valueStart, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    // The text is assigned once after the loop, so an empty map clears the view to
                    // empty text.
                    target_.binding.firstText.text = spanText
                }
            }

            10 -> {
                val target_ = target as ExploreV2Fragment
                val newSettings0_ = newSettings as Boolean

                run {
                    val isReset = newSettings0_

                    // A reset swaps the whole list for a single placeholder item, clears the view
                    // model's refreshing flag and scrolls to the top. false does nothing.
                    if (isReset) {
                        (target_.binding.list.adapter as DelegateAdapter).replaceItems(listOf(PlaceholderItem()))
                        target_.viewModel._isRefreshing.value = false
                        target_.binding.list.scrollToPosition(0)
                    }
                }
            }

            11 -> {
                val target_ = target as StoreDoubleGoldViewModel
                val newSettings0_ = newSettings as ActivationState

                run {
                    val activationState = newSettings0_

                    // The emitted activation state is handed to the view model unchanged.
                    target_.setActivationState(activationState)
                }
            }

            12 -> {
                val target_ = target as LoginFragment
                val newSettings0_ = newSettings as Boolean

                run {
                    val isRegister = newSettings0_
                    val loginViewModel = target_.loginConfig

                    // Each provider button's label is stored as a string resource id in the login
                    // config's LiveData. The last button switches between an "already a member"
                    // label in register mode and a join label in login mode.
                    if (isRegister) {
                        loginViewModel.googleButtonTextId.value = R.string.login_join_with_google_button
                        loginViewModel.facebookButtonTextId.value = R.string.login_join_with_facebook_button
                        loginViewModel.paypalButtonTextId.value = R.string.login_join_with_paypal_button
                        loginViewModel.appleButtonTextId.value = R.string.login_join_with_apple_button
                        loginViewModel.emailButtonTextId.value = R.string.login_join_with_email_button
                        loginViewModel.ixdaBexButtonTextId.value = R.string.login_already_a_member
                    } else {
                        loginViewModel.googleButtonTextId.value = R.string.login_google_button
                        loginViewModel.facebookButtonTextId.value = R.string.login_facebook_button
                        loginViewModel.paypalButtonTextId.value = R.string.login_paypal_button
                        loginViewModel.appleButtonTextId.value = R.string.login_apple_button
                        loginViewModel.emailButtonTextId.value = R.string.login_with_email_button
                        loginViewModel.ixdaBexButtonTextId.value = R.string.login_join_honey_button
                    }

                    if (isRegister) {
                        // Register mode hides the Apple and Facebook buttons. The login branch
                        // below sets only the Apple button back to visible and does not touch the
                        // Facebook button.
                        target_.binding.appleButton.visibility = View.GONE
                        target_.binding.facebookButton.visibility = View.GONE
                        val sdataTracker = GlobalContext.get().get<SdataTracker>()
                        // The screen view is recorded only when the tracker is not already on this
                        // screen, so repeated emissions of the same mode do not log it twice. The
                        // old screen is saved as previousScreen before being overwritten, and the
                        // start time is reset to now.
                        if ("register" != sdataTracker.currentScreen) {
                            val date = Date()
                            sdataTracker.previousScreen = sdataTracker.currentScreen
                            sdataTracker.currentScreen = "register"
                            sdataTracker.currentScreenStart = date
                            sdataTracker.screenListener.trackScreen("register")
                            CrashLogger.log("ScreenView: " + "register", LogLevel.BREADCRUMB)
                        }
                        // In register mode the email instructions always use the sign-up text.
                        loginViewModel.emailMutable.value = target_.getString(R.string.login_sign_up_to_start_saving_instructions)
                    } else {
                        target_.binding.appleButton.visibility = View.VISIBLE
                        val sdataTracker = GlobalContext.get().get<SdataTracker>()
                        if ("login" != sdataTracker.currentScreen) {
                            val date = Date()
                            sdataTracker.previousScreen = sdataTracker.currentScreen
                            sdataTracker.currentScreen = "login"
                            sdataTracker.currentScreenStart = date
                            sdataTracker.screenListener.trackScreen("login")
                            CrashLogger.log("ScreenView: " + "login", LogLevel.BREADCRUMB)
                        }
                        val defaultInstructions = target_.getString(R.string.login_instructions_default)
                        val loginInstructions = target_.navArgs.loginInstructions
                        // Instructions passed in the navigation arguments take priority, and the
                        // default text is used only when they are null.
                        loginViewModel.emailMutable.value = loginInstructions ?: defaultInstructions
                    }
                }
            }

            13 -> {
                val target_ = target as ProductFragment
                val newSettings0_ = newSettings as Boolean

                run {
                    val hasDroplistModified = newSettings0_
                    // Only true refreshes the droplist button.
                    if (hasDroplistModified) {
                        target_.updateDroplistButton()
                    }
                }
            }

            14 -> {
                val target_ = target as ProfileFragment
                val newSettings0_ = newSettings as UsersPointsFragment?

                run {
                    val points = newSettings0_
                    // If the fragment has no context, the header is not updated.
                    val context = target_.context ?: return@run

                    // A null value, or a null pointsAvailable, shows as 0 points.
                    val usersPoints = points?.pointsAvailable ?: 0
                    val formattedPoints = CollectionUtils.formatPoints(usersPoints)
                    // stringResolver picks one of two format strings, which is then filled with
                    // the formatted points and written to the header item's querySource.
                    val resourceId = target_.stringResolver.value.pickByRegion(R.string.profile_gold_count, R.string.profile_gold_count_paypal_legal)
                    val formattedText: String = context.resources.getString(resourceId, formattedPoints)
                    target_.headerItem.querySource.value = formattedText
                }
            }

            15 -> {
                val target_ = target as FilterAdapter
                val newSettings0_ = newSettings as FilterBar

                run {
                    val filterBar = newSettings0_
                    val filterItems = filterBar.items
                    // The filter bar's items replace the adapter's list wholesale, so the whole
                    // list is redrawn rather than notified item by item.
                    target_.items = filterItems
                    target_.notifyDataSetChanged()
                }
            }

            16 -> {
                val target_ = target as GlobalSearchResultsFragment
                val newSettings0_ = newSettings as List<StorefrontDealCollection>?

                run {
                    val collections = newSettings0_

                    // A null or empty list adds nothing.
                    if (collections.isNullOrEmpty()) return@run

                    // The carousel's title comes from the first collection only, while all the
                    // collections are passed in.
                    val collectionTitle: String? = collections.first().collectionTitle
                    val dealClickListener = target_.onStoreDealClicked
                    val dealViewListener = target_.onStoreDealViewed

                    val carouselViewModel = StoreSaleCarouselViewModel(collectionTitle, collections, dealClickListener, dealViewListener)

                    // The carousel's position is capped at 30. A result count of 12 inserts it at
                    // index 12, and 45 inserts it at 30. add(index, …) requires pendingViews to
                    // already hold at least that many entries.
                    val safeStartIndex = if (target_.resultCount < 30) target_.resultCount else 30
                    val pendingViewList = target_.pendingViews
                    pendingViewList.add(safeStartIndex, carouselViewModel)
                    val delegateAdapter = target_.binding.recyclerView.adapter as? DelegateAdapter
                    // If the adapter is not a DelegateAdapter nothing is submitted, but
                    // pendingViews still keeps the inserted carousel.
                    delegateAdapter?.submitItems(pendingViewList as List<app.adapter.Item>)

                    // A new layout-change listener is added every time this branch reaches here.
                    target_.binding.recyclerView.addOnLayoutChangeListener(FocusFirstNewItemListener(target_))
                }
            }

            17 -> {
                @Suppress("UNCHECKED_CAST")
                val target_ = target as MediatorLiveData<Any?>
                val newSettings0_ = newSettings as GlobalSearchResultData?

                run {
                    val data = newSettings0_ ?: return@run
                    // A null result is ignored. Otherwise only its queryKind is forwarded, through
                    // setValue, so the emission must arrive on the main thread.
                    target_.value = data.queryKind
                }
            }

            18 -> {
                val target_ = target as ShopByCategoryDialog
                val newSettings0_ = newSettings as List<String>

                run {
                    val categories = newSettings0_

                    val items = ArrayList<StoreCategoryItem>()
                    for (category in categories) {
                        // Each category name is used for both the first and third constructor
                        // arguments, with an empty string between them.
                        items.add(StoreCategoryItem(category, "", category))
                    }

                    when {
                        // The first non-empty list builds the pager once and sets the flag. An
                        // empty list, even one arriving first, updates the path, publishes the
                        // current selection and closes the dialog. Any later non-empty list
                        // becomes a new page after the current one.
                        !target_.hasCategories && items.isNotEmpty() -> {
                            target_.setupPager(items)
                            target_.hasCategories = true
                        }

                        items.isEmpty() -> {
                            target_.updateCategoryPath(false)
                            target_.publishSelectedCategory()

                            target_.dismiss()
                        }

                        else -> {
                            val categoryPagerAdapter = target_.viewPager.adapter as ShopByCategoryDialog.CategoryPagerAdapter

                            target_.updateCategoryPath(false)
                            val selectedCategory: StoreCategoryItem = target_.selectedCategory
                            val categoryTitle: String = selectedCategory.categoryTitle
                            val shopByCategoryNavFragment = ShopByCategoryNavFragment()
                            val args = Bundle()
                            args.putParcelableArray("categories_list", items.toTypedArray())
                            args.putBoolean("show_back_button", true)
                            args.putString("title", categoryTitle)
                            shopByCategoryNavFragment.arguments = args

                            // The new page goes at the position after the current page, and the
                            // pager is moved there only after the adapter holds the fragment.
                            val pagePosition: Int = target_.currentPage + 1

                            categoryPagerAdapter.setFragment(pagePosition, shopByCategoryNavFragment)

                            target_.viewPager.setCurrentItem(pagePosition)
                        }
                    }
                }
            }

            19 -> {
                val target_ = target as DirectoryStoreListFragment
                val newSettings0_ = newSettings as Int?

                run {
                    val resultCount = newSettings0_
                    // The count is forwarded even when null.
                    target_.updateResultCount(resultCount)
                }
            }

            20 -> {
                val target_ = target as RalmeToFragment
                val newSettings0_ = newSettings as Boolean

                // The emitted value is not read, so any emission, including false, resets the
                // directory filters to a fresh default settings object.
                run {
                    val viewModel = target_.viewModel
                    val filterSettings = StoreDirectoryFilterSettings()
                    viewModel.mutableFilterSettings.value = filterSettings
                }
            }

            21 -> {
                val target_ = target as StoresFollowedFragment
                val newSettings0_ = newSettings as FollowedStoresQuery.SearchStoresIndex?

                run {
                    val storesIndex = newSettings0_
                    // A null index, or an index with no stores, is treated as an empty store list.
                    val data = storesIndex?.stores ?: emptyList()

                    val adapter = target_.binding.recyclerView.adapter as DelegateAdapter
                    // Both paths build the items the same way. An empty adapter gets them through
                    // submitItems, and a populated one through replaceItems.
                    if (adapter.items.isEmpty()) {
                        adapter.submitItems(target_.buildItems(data))
                    } else {
                        adapter.replaceItems(target_.buildItems(data))
                    }
                }
            }

            22 -> {
                val target_ = target as StoreCouponsFragment
                val newSettings0_ = newSettings as StoreFragment2

                run {
                    val checkout = newSettings0_
                    // The event's store id comes from the fragment's view model, not from the
                    // emitted object, and only the checkout state's raw value, which may be null,
                    // is taken from the emission.
                    val store = SdataEvent.SdataStore(target_.viewModel.storeId)
                    val mobileStore = MobileStore(checkout_state = checkout.checkoutState?.rawValue)
                    // Every emission sends one storefront view event.
                    SdataTracker.fillAndSend(StorefrontStoreView(store, mobileStore))
                }
            }

            else -> {
                val target_ = target as HoneyWebFragment
                val newSettings0_ = newSettings as Boolean

                run {
                    val isLoading = newSettings0_
                    // This branch handles any observerType outside 0 to 22, negative values
                    // included. isVisible shows the progress bar while loading and sets it to GONE
                    // otherwise.
                    target_.binding.navBar.progressBar.isVisible = isLoading
                }
            }
        }
    }
}
