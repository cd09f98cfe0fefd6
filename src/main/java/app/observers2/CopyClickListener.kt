/*
 * Applies values observed from LiveData to many unrelated targets through one Observer class. The
 * constructor stores a case number and a target object. Each onChanged call casts both the target
 * and the observed value to the types that case expects, then applies the value. Depending on the
 * case, that means setting an image, visibility or text, rebuilding adapter lists, updating other
 * LiveData, showing a dialog or toast, copying a coupon code, or sending analytics events. The
 * case number and the target's runtime type must match, because a mismatch throws at the first
 * cast; any number outside 0 to 22 treats the target as a no-argument function and calls it.
 */
package app.observers2

import utils.ViewUtils
import app.theme.ThemeUtils
import app.theme.getThemeResourceId
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ui.simplelistcollection.SimpleListCollectionViewModel as ExploreV2ViewModel
import app.store2.AuthenticatedUserFragment as Profile
import app.store2.StoreDealFragment as StoreCoupon
import app.store2.StoreFragment2
import belritro.GenericConfirmationDialogFragment
import belritro.BelriTroViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.ProductPriceChangeType
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointResponseData
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.Touchpoint
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDeal
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.WebViewCheckoutBottomBarFragment
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.MobileStore
import com.ixdabex.honeyandroid.sdata.events.StorefrontCouponCopy
import com.ixdabex.honeyandroid.sdata.events.StorefrontStoreView
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment
import com.ixdabex.honeyandroid.ui.explore.simpleListCollection.SimpleListCollectionFragment
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import com.ixdabex.honeyandroid.ui.product.flagging.BelriTroFragment
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import com.ixdabex.honeyandroid.ui.store.StoreFragment
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment as DirectorySearchFragment
import com.ixdabex.honeyandroid.ui.store.storeCoupons.StoreCouponsFragment
import com.ixdabex.honeyandroid.ui.web.HoneyWebFragment
import app.text.PluralResourceModel
import app.text.TextResource
import melretix.MelreTixItem
import app.pricehistory.ui.PriceHistorySummaryView
import profile.ProfileViewModel
import androidx.core.content.ContextCompat
import app.checkout.observers.BottomToastController
import app.checkout.observers.JalbeRiaDialogAction
import app.checkout.observers.PaypalOfferDismissAction
import app.checkout.observers.StoreCheckoutViewModel as WebViewCheckoutViewModel
import app.search.AvailabilityStatus as StoreStatus
import app.productTile.ProductTileViewModel
import legal.LegalInfoFragment
import velsanex.TorteZoToastViewModel
import app.savings.analytics.AbstractAnalyticsTracker
import analytics.SdataTracker
import app.productsearch.FilterBar
import app.productsearch.ProductSearchMetadata
import androidx.core.widget.ImageViewCompat as ImageViewCompatHolder
import app.ui.common2.StringResourceModel
import app.ui.explore.CarouselType
import app.ui.explore.ExploreSectionId
import app.ui.explore.ExploreViewModel
import app.adapter.DelegateAdapter as DiffAdapter
import app.adapter.Item
import app.inappbrowser.genericbrowser.GenericBrowserFragment

import explore.coupon.ExploreCouponViewModel
import app.deals.mapping.CouponUtils
import app.lanvirio.WebViewCheckoutBottomToastView.ToastLauncher as WebViewCheckoutBottomToast
import app.lanvirio.WebViewCheckoutBottomToastViewModel
import app.text.StringResourceModel as TextStringModel

import app.store.filter.CountryFilterItem
import app.dialog.ExclusionsInfoItem
import app.explore4.ExploreCollectionItem

/**
 * Observer shared by several screens; [caseId] selects how an observed value is applied to [changedFlow].
 */
class CopyClickListener(caseId: Int, changedFlow: Any) : Observer<Any?> {

    /**
     * Selects the branch that onChanged runs. It is set once in init and never changes, so one
     * instance always applies values the same way.
     */
    val caseId: Int

    /**
     * The object each observed value is applied to. It is typed Any so one class can serve views,
     * fragments, view models, adapters, a WebView or a function, and every branch casts it to the
     * type that branch needs.
     */
    val changedFlow: Any

    /**
     * Copies the constructor arguments into the read-only properties without any checks, so a
     * wrong pairing of case and target only shows up when onChanged first runs.
     */
    init {
        this.caseId = caseId
        this.changedFlow = changedFlow
    }

    /**
     * Dispatches on caseId, and each branch casts t itself. The expected type of t (Int, Boolean,
     * Pair, String, a model, or nullable) therefore depends on the case, and a null t reaching a
     * non-null cast throws.
     */
    override fun onChanged(t: Any?) {
        // Only case 15 assigns this. It is reset to null on every call and stays null when the
        // search settings have no value yet, so FilterBar then receives null sort-filter settings.
        var sortFilterSettings: ProductSortFilterSettings? = null
        when (caseId) {
                // Case 0: t is a drawable resource id. A null t throws at the cast before the
                // non-null assertion is reached.
                0 -> (changedFlow as ImageView).setImageResource((t as Int)!!)
                // Case 1: true makes the view VISIBLE. False makes it INVISIBLE rather than GONE,
                // so the view keeps its layout space.
                1 -> (changedFlow as View).setVisibility(
                        if ((t as Boolean)!!) View.VISIBLE else View.INVISIBLE
                )
                // Case 2: shows the normal arrow drawable for true and the dim arrow drawable for
                // false.
                2 -> {
                    if (t as Boolean) {
                        (changedFlow as GenericBrowserFragment).binding.arrowIcon.setImageResource(
                                R.drawable.iab_ic_arrow_right
                        )
                    } else {
                        (changedFlow as GenericBrowserFragment).binding.arrowIcon.setImageResource(
                                R.drawable.iab_ic_arrow_right_dim
                        )
                    }

                }
                // Case 3: t pairs an auto-variant flag with the store's deals. That flag, the
                // theme attributes and the rewards fallback flag together choose one of several
                // toast states, which is then stored on the controller, tracked and shown. Nothing
                // happens without a context or a loaded store.
                3 -> {
                    // The first value says whether the automatic variant may be shown. The second
                    // holds every deal, hidden ones included.
                    val pair: Pair<Boolean, Iterable<StoreDeal>> = t as Pair<Boolean, Iterable<StoreDeal>>
                    // Smart-casts the target so the lines below can use the controller's members
                    // directly; any other type throws here.
                    changedFlow as BottomToastController
                    // The fragment may be detached, in which case its context is null and the
                    // whole update is skipped.
                    val context: Context? = changedFlow.fragment.context
                    if (context != null) {
                        // Reads the store synchronously from the view model's LiveData. If the
                        // store has not loaded yet, no toast is built.
                        val store: Store? = changedFlow.viewModel.getStore().value as Store?
                        if (store != null) {
                            val showAutoVelsaNex: Boolean = pair.first
                            // Hidden deals never count. For example, three deals with one hidden
                            // give a size of 2, which the plural titles below use as their
                            // quantity.
                            val visibleDeals: List<StoreDeal> = pair.second.filter { deal -> !deal.hidden }
                            // Written back to the controller before any state is built, so
                            // buildToastState and the checks below see the current value. It is
                            // true only when the store's double gold is active and the view model
                            // has activatedDoubleGold set.
                            changedFlow.useRewardsFallback = store.doubleGold?.active == true && changedFlow.viewModel.activatedDoubleGold
                            // Theme switch between the deals-style toast and the promo-code toast
                            // built in the else branches.
                            val showDealsToast: Boolean = ThemeUtils.resolveBoolean(
                                    context,
                                    R.attr.iab_bottom_toast_show_deals
                            )
                            // The resolved integer is compared with 0, the value of View.VISIBLE;
                            // any other value hides the close button.
                            val showCloseButton: Boolean = ThemeUtils.resolveIntAttr(
                                    context,
                                    R.attr.iab_bottom_toast_close_icon_visibility
                            ) == 0
                            // Same rule as the close button: the view button is shown only when
                            // the attribute resolves to 0.
                            val showViewButton: Boolean = ThemeUtils.resolveIntAttr(
                                    context,
                                    R.attr.iab_bottom_toast_view_button_visibility
                            ) == 0
                            // Assigned on every branch that does not return, so the code after the
                            // if chain always has a state to use.
                            val newToastState: WebViewCheckoutBottomToastViewModel
                            // Themed path. A deals toast is built when visible deals exist and the
                            // rewards fallback is off; otherwise the auto variant is built if its
                            // flag allows; otherwise nothing is shown.
                            if (showDealsToast) {
                                if (visibleDeals.isNotEmpty() && !changedFlow.useRewardsFallback) {
                                    // The title is resolved from a theme attribute rather than a
                                    // plurals id (hence the 0 first argument), with the visible
                                    // deal count as the quantity.
                                    val primaryTitle: PluralResourceModel = PluralResourceModel(
                                            0,
                                            R.attr.iab_bottom_toast_deals_title,
                                            visibleDeals.size
                                    )
                                    // Resolved once so both actions below receive the same text.
                                    val primaryTitleString: String = primaryTitle.resolve(context)
                                    val secondaryTitle: TextResource = TextStringModel(
                                            0,
                                            attributeId = R.attr.iab_bottom_toast_button_view
                                    )
                                    // Receives the controller and the resolved title.
                                    val onDismissAction: PaypalOfferDismissAction = PaypalOfferDismissAction(
                                            changedFlow,
                                            primaryTitleString
                                    )
                                    // Also gets showCloseButton, so it knows whether the close
                                    // control was visible.
                                    val onActionClick: JalbeRiaDialogAction = JalbeRiaDialogAction(
                                            changedFlow,
                                            showCloseButton,
                                            primaryTitleString
                                    )
                                    // The subtitle slot stays null, and the button label comes
                                    // from the theme attribute text.
                                    newToastState = WebViewCheckoutBottomToastViewModel(
                                            primaryTitle,
                                            null,
                                            secondaryTitle,
                                            R.attr.iab_deals_icon,
                                            showCloseButton,
                                            showViewButton,
                                            onTap = onDismissAction,
                                            onDismiss = onActionClick,
                                            hasLinkedText = false
                                    )
                                } else if (showAutoVelsaNex) {
                                    // Auto variant on the themed path. It differs from the
                                    // non-themed call further down only in its two boolean flags.
                                    newToastState = changedFlow.buildToastState(
                                            context,
                                            visibleDeals.isNotEmpty(),
                                            true,
                                            false,
                                            store
                                    )
                                } else {
                                    // No visible deals (or the rewards fallback is on) and the
                                    // auto flag is off. Returning here leaves the previous toast
                                    // state in place and sends no tracking.
                                    return
                                }
                            } else if (!showAutoVelsaNex) {
                                // Non-themed path without the auto variant: a toast is shown only
                                // when at least one deal is visible.
                                if (visibleDeals.isEmpty()) {
                                    return
                                }
                                // Uses the plurals resource directly with no attribute. For
                                // example, two visible deals select the quantity-2 form of
                                // promo_codes.
                                val primaryTitle: PluralResourceModel = PluralResourceModel(
                                        R.plurals.promo_codes,
                                        0,
                                        visibleDeals.size
                                )
                                // The subtitle text depends only on the store's androidFSEnabled
                                // flag.
                                val secondaryTitle: TextResource = TextStringModel(
                                        if (store.androidFSEnabled) {
                                            R.string.iab_bottom_toast_auto_apply_at_checkout
                                        } else {
                                            R.string.iab_bottom_toast_use_at_checkout
                                        }
                                )
                                // Close and view buttons are forced off here whatever the theme
                                // attributes say, and no tap or dismiss actions are passed.
                                newToastState = WebViewCheckoutBottomToastViewModel(
                                        primaryTitle,
                                        secondaryTitle,
                                        null,
                                        R.attr.iab_deals_icon,
                                        false,
                                        false,
                                        hasLinkedText = false
                                )
                            } else {
                                // Non-themed path with the auto flag set. The state is built with
                                // the two flags swapped relative to the themed call, whether or
                                // not any deals are visible.
                                newToastState = changedFlow.buildToastState(
                                        context,
                                        visibleDeals.isNotEmpty(),
                                        false,
                                        true,
                                        store
                                )
                            }
                            // Stored on the controller before the title is read and the toast is
                            // shown.
                            changedFlow.toastState = newToastState
                            // Resolved from the final state, so tracking reports whichever title
                            // the branches above chose.
                            val titleString: String = newToastState.title.resolve(context)
                            changedFlow.viewModel.trackCtaClick(
                                    AbstractAnalyticsTracker.VariantType.StandardVariant,
                                    titleString
                            )
                            // Shown against the fragment's view lifecycle owner with the newly
                            // built state.
                            WebViewCheckoutBottomToast.show(
                                    context,
                                    changedFlow.fragment.viewLifecycleOwner,

                                    newToastState
                            )
                        }
                    }
                }
                // Case 4: the same title, possibly null, goes to both the large and the small
                // title views, so either one shows it.
                4 -> {
                    val title: String? = t as String?
                    changedFlow as WebViewCheckoutFragment
                    changedFlow.binding.webViewCheckoutTitleLarge.setText(title)
                    changedFlow.binding.webViewCheckoutTitleSmall.setText(title)

                }
                // Case 5: reacts at most once per active period to the tooltip promo touchpoint.
                // It switches the toast state to PAY_IN_FOUR and fires the impression URL, but
                // only when checkout is disabled and the sheet is not Full.
                5 -> {
                    val inAppBrowserViewHolder: TorteZoToastViewModel =
                            changedFlow as TorteZoToastViewModel
                    val touchpointData: TouchpointResponseData? = t as TouchpointResponseData?
                    if (touchpointData != null &&
                                    touchpointData.touchpoint === Touchpoint.HNY_IAB_TOOLTIP_PROMO &&
                                    inAppBrowserViewHolder.isActive
                    ) {
                        // Cleared before the remaining checks, so later emissions are ignored even
                        // when those checks stop early.
                        inAppBrowserViewHolder.isActive = false
                        val stateLiveData = inAppBrowserViewHolder.stateLiveData
                        // Only moves away from NONE; a toast already in another state is left
                        // alone.
                        if (stateLiveData.value === TorteZoToastViewModel.TorteZoToastState.NONE) {
                            val viewModel = inAppBrowserViewHolder.viewModel
                            // Both conditions are required: checkout must be disabled and the
                            // sheet must not be expanded to Full.
                            if (!viewModel.isCheckoutEnabled() && viewModel.sheetStateLive
                                            .value !== WebViewCheckoutViewModel.SheetState.Full
                            ) {
                                // The promo is confirmed again against the checkout status
                                // LiveData, not only against the observed value t.
                                val touchpointResponse = viewModel.checkoutStatus
                                val touchpointResponseData: TouchpointResponseData? =
                                        touchpointResponse.value as TouchpointResponseData?
                                if (touchpointResponseData != null &&
                                                touchpointResponseData.touchpoint === Touchpoint.HNY_IAB_TOOLTIP_PROMO
                                ) {
                                    // Set only when it differs from the current value.
                                    if (stateLiveData.value !== TorteZoToastViewModel.TorteZoToastState.PAY_IN_FOUR) {
                                        stateLiveData.value = TorteZoToastViewModel.TorteZoToastState.PAY_IN_FOUR
                                    }
                                    // Re-read from checkoutStatus after the state change. The
                                    // impression is tracked only when that value still carries a
                                    // URL.
                                    val touchpointResponseData2: TouchpointResponseData? =
                                            touchpointResponse.value as TouchpointResponseData?
                                    if (touchpointResponseData2 != null) {
                                        val impressionUrl: String? = touchpointResponseData2.impressionUrl
                                        if (impressionUrl != null) {
                                            // Launched in the view model's scope, so the request
                                            // is cancelled when that view model is cleared rather
                                            // than being tied to this observer.
                                            viewModel.viewModelScope.launch {
                                                    inAppBrowserViewHolder.repository.trackEvent(impressionUrl)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Case 6: picks the themed arrow icon for true and the dim arrow icon for false,
                // resolving each attribute through the view's context so the current theme decides
                // the drawable.
                6 -> {
                    if (t as Boolean) {
                        val backImage = (changedFlow as WebViewCheckoutBottomBarFragment).binding.backImage
                        backImage.setImageResource(backImage.context.getThemeResourceId(R.attr.iab_arrow_icon))
                    } else {
                        val backImage = (changedFlow as WebViewCheckoutBottomBarFragment).binding.backImage
                        backImage.setImageResource(backImage.context.getThemeResourceId(R.attr.iab_arrow_dim_icon))
                    }
                }
                7 -> {
                    // Case 7: maps the price change type to a title, description and icon.
                    // Increase and decrease return early, while null and every other type fall
                    // through to the no-change texts.
                    val item: ProductPriceChangeType? = t as ProductPriceChangeType?
                    val priceHistoryView: PriceHistorySummaryView = changedFlow as PriceHistorySummaryView
                    val context: Context = priceHistoryView.context
                    if (item != null) {
                        when (item) {
                            ProductPriceChangeType.PRICE_INCREASE -> {
                                priceHistoryView.binding.secondaryText.setText(
                                        context.getString(R.string.product_price_history_increase_title)
                                )
                                priceHistoryView.binding.primaryText.setText(
                                        context.getString(R.string.product_price_history_increase_description)
                                )
                                val iconDrawable: Drawable? =
                                        ContextCompat.getDrawable(context, R.drawable.price_increase)
                                priceHistoryView.binding.iconView.setImageDrawable(iconDrawable)
                                // Returning keeps the no-change defaults below from overwriting
                                // the values just set.
                                return
                            }

                            ProductPriceChangeType.PRICE_DECREASE -> {
                                priceHistoryView.binding.secondaryText.setText(
                                        context.getString(R.string.product_price_history_decrease_title)
                                )
                                priceHistoryView.binding.primaryText.setText(
                                        context.getString(R.string.product_price_history_decrease_description)
                                )
                                val iconDrawable: Drawable? =
                                        ContextCompat.getDrawable(context, R.drawable.price_decrease)
                                priceHistoryView.binding.iconView.setImageDrawable(iconDrawable)
                                // Same early return for the decrease case.
                                return
                            }

                            else -> {
                            }
                        }
                    }
                    // Reached for a null item or any type other than increase and decrease.
                    priceHistoryView.binding.secondaryText.setText(
                            context.getString(R.string.product_price_history_no_change_title)
                    )
                    priceHistoryView.binding.primaryText.setText(
                            context.getString(R.string.product_price_history_no_change_description)
                    )
                    val iconDrawable: Drawable? =
                            ContextCompat.getDrawable(context, R.drawable.price_no_change)
                    priceHistoryView.binding.iconView.setImageDrawable(iconDrawable)
                }
                // Case 8: on true, priceData and discountData are replaced with new
                // MutableLiveData instances seeded from the current product data, or with null if
                // it has no value yet. False leaves both untouched.
                8 -> {
                    val productTileViewModel: ProductTileViewModel = changedFlow as ProductTileViewModel
                    if (t as Boolean) {
                        productTileViewModel.priceData = MutableLiveData(
                                productTileViewModel.productData.value?.formattedPriceList
                        )
                        productTileViewModel.discountData = MutableLiveData(
                                productTileViewModel.productData.value?.formattedPriceCurrent
                        )

                    }
                }
                // Case 9: the recycler view is set up only when t is true.
                9 -> {
                    if (t as Boolean) {
                        (changedFlow as ExploreV2Fragment).setupRecyclerView()
                    }
                }
                // Case 10: ignores t, resets the view model and then marks it as refreshing, in
                // that order.
                10 -> {
                    (changedFlow as ExploreViewModel).reset()
                    (changedFlow as ExploreViewModel)._isRefreshing.value = true
                }
                // Case 11: builds the list for one explore collection as a header item, then
                // stores or coupons chosen by template, then an optional disclaimer footer. An
                // unsupported template or empty content clears the list instead.
                11 -> {
                    val exploreCollection: ExploreCollection = t as ExploreCollection
                    val collectionFragment: SimpleListCollectionFragment =
                            changedFlow as SimpleListCollectionFragment
                    // The list's adapter must already be a DiffAdapter, otherwise the cast throws.
                    val adapter: DiffAdapter =
                            collectionFragment.binding.list.adapter as DiffAdapter
                    val viewModel: ExploreV2ViewModel = collectionFragment.viewModel
                    val onStoreClickCallback = collectionFragment.onStoreClick
                    val callback = collectionFragment.onStoreIdDialog
                    val items: MutableList<Item> = ArrayList()
                    // The header is always added first. It is discarded again whenever an early
                    // return below submits an empty list.
                    items.add(ExploreCollectionItem(exploreCollection))
                    // Templates are matched against the enum constant names as strings.
                    if (exploreCollection.template == CarouselType.STORE_CAROUSEL.name) {
                        val stores = exploreCollection.stores
                        // A null or empty store list clears the adapter rather than showing a
                        // header with no stores.
                        if (stores.isNullOrEmpty()) {
                            adapter.submitItems(ArrayList<Item>())
                            return
                        }
                        for (store in stores) {
                            items.add(MelreTixItem(store, onStoreClickCallback))
                        }
                    } else if (exploreCollection.template == CarouselType.COUPONS_LIST.name) {
                        val deals = exploreCollection.deals
                        // Same rule for coupons: no deals means an empty list.
                        if (deals.isNullOrEmpty()) {
                            adapter.submitItems(ArrayList<Item>())
                            return
                        }
                        // Each deal gets its own coupon view model that shares the collection view
                        // model's repository and scope.
                        for (deal in deals) {
                            items.add(
                                    ExploreCouponViewModel(
                                            deal,
                                            viewModel.doubleGoldStoreRepository,
                                            viewModel.viewModelScope
                                    )
                            )
                        }
                    } else {
                        // Unknown template: the list is cleared.
                        adapter.submitItems(ArrayList<Item>())
                        return
                    }
                    // The recipe id picks the footer. Four sections get the gold disclaimer in the
                    // first slot, two coupon sections get the coupon disclaimer in the third slot,
                    // and all others get no footer.
                    val recipeId: String = exploreCollection.collectionRecipe.collectionRecipeId
                    var exclusionsItem: ExclusionsInfoItem? = null
                    if (recipeId == ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id ||
                                    recipeId == ExploreSectionId.HONEY_GOLD.id ||
                                    recipeId == ExploreSectionId.FREE_SHIPPING.id ||
                                    recipeId == ExploreSectionId.RECENTLY_VISITED_STORES.id
                    ) {
                        exclusionsItem = ExclusionsInfoItem(
                                StringResourceModel(
                                        R.string.explore_store_component_honey_gold_disclaimer,
                                        null,
                                        null,
                                        null,
                                        false,
                                        null
                                ),
                                callback,
                                null,
                                null,
                                null
                        )
                    } else if (recipeId == ExploreSectionId.LIMITED_TIME_COUPONS.id ||
                                    recipeId == ExploreSectionId.NEWLY_ADDED_COUPONS.id
                    ) {
                        exclusionsItem = ExclusionsInfoItem(
                                null,
                                callback,
                                StringResourceModel(
                                        R.string.explore_header_footer_top_coupons_disclaimer,
                                        null,
                                        null,
                                        null,
                                        false,
                                        null
                                ),
                                null,
                                null
                        )
                    }
                    if (exclusionsItem != null) {
                        items.add(exclusionsItem)
                    }
                    // For example, a store carousel with 3 stores from the free-shipping section
                    // submits 5 items: header, 3 stores, disclaimer.
                    adapter.submitItems(items)
                }
                // Case 12: a non-null profile means authentication succeeded, and the register
                // flag decides which completion handler runs. A null value is ignored.
                12 -> {
                    val profile: Profile? = t as Profile?
                    val emailLoginFragment: EmailLoginFragment =
                            changedFlow as EmailLoginFragment
                    if (profile != null) {
                        // The comparison with true treats a null register flag as a login.
                        if (emailLoginFragment.loginViewModel.isRegister.value == true) {
                            emailLoginFragment.onRegistrationComplete()
                        } else {
                            emailLoginFragment.onLoginComplete()
                        }
                    }
                }
                // Case 13: a non-null reason opens the confirmation dialog. Its texts come from
                // the fragment's context and are null if the fragment is detached.
                13 -> {
                    val belriTroReason: BelriTroViewModel.BelriTroReason? =
                            t as BelriTroViewModel.BelriTroReason?
                    val flaggingFragment: BelriTroFragment = changedFlow as BelriTroFragment
                    if (belriTroReason != null) {
                        val dialogTitle: String? = flaggingFragment.context?.getString(
                                R.string.product_flagging_confirmation_dialog_title
                        )
                        val dialogSubtitle: String? = flaggingFragment.context?.getString(
                                R.string.product_flagging_confirmation_dialog_subtitle
                        )
                        val dialogPositiveButton: String? = flaggingFragment.context?.getString(
                                R.string.product_flagging_confirmation_dialog_button_text
                        )
                        // Arguments are passed in a Bundle set before show, so they survive the
                        // dialog being recreated.
                        val confirmationArgs: Bundle = Bundle()
                        confirmationArgs.putString(
                                "dialog_title",
                                dialogTitle
                        )
                        confirmationArgs.putString(
                                "dialog_subtitle",
                                dialogSubtitle
                        )
                        confirmationArgs.putString(
                                "dialog_positive_button_text",
                                dialogPositiveButton
                        )
                        val confirmationDialog: GenericConfirmationDialogFragment =
                                GenericConfirmationDialogFragment()
                        confirmationDialog.arguments = confirmationArgs
                        // Shown on the parent fragment manager.
                        confirmationDialog.show(flaggingFragment.parentFragmentManager, "")
                    }
                }
                // Case 14: ignores t and pushes true into the user state mediator.
                14 -> {
                    val profileVm: ProfileViewModel = changedFlow as ProfileViewModel
                    profileVm.userStateMediator.value = true
                }
                // Case 15: rebuilds the filter bar from the current sort-filter settings, the new
                // metadata, the filter state and the listener, then posts it as a page action.
                15 -> {
                    val metadata: ProductSearchMetadata? = t as ProductSearchMetadata?
                    val searchResultsFragment: GlobalSearchResultsFragment =
                            changedFlow as GlobalSearchResultsFragment
                    val searchViewModel = searchResultsFragment.searchViewModel
                    val searchSettings = searchResultsFragment.searchViewModel.settings.value
                    if (searchSettings != null) {
                        sortFilterSettings = searchSettings.productSortFilterSettings
                    }
                    // setValue must run on the main thread, which is where LiveData observers are
                    // called.
                    searchViewModel.pageActions.setValue(
                            FilterBar(
                                    sortFilterSettings,
                                    metadata,
                                    searchResultsFragment.searchViewModel.filterState,
                                    searchResultsFragment.filterListener
                            )
                    )
                }
                // Case 16: applies loaded store details to the storefront in order: search hint,
                // analytics view event, unavailable texts, search query, label, then a refresh.
                // All of it is skipped when the fragment is detached.
                16 -> {
                    val storeDetails: StoreFragment2 = t as StoreFragment2
                    val storeFragment: StoreFragment = changedFlow as StoreFragment
                    val context: Context? = storeFragment.context
                    val resources: Resources? = context?.resources
                    if (resources != null) {
                        storeFragment.binding.setSearchHint(
                                resources.getString(
                                        R.string.store_storefront_search_text_input_hint,
                                        CouponUtils.getStoreName(storeDetails)
                                )
                        )
                        // May be null, in which case the event's raw status value is sent as null.
                        val status: StoreStatus? = storeDetails.checkoutState
                        val storefrontStoreView: StorefrontStoreView = StorefrontStoreView(
                                SdataEvent.SdataStore(CouponUtils.getStoreId(storeDetails)),
                                MobileStore(
                                        null,
                                        null,
                                        if (status != null) {
                                            status.rawValue
                                        } else {
                                            null
                                        }
                                )
                        )
                        SdataTracker.fillAndSend(storefrontStoreView)
                        // Holds the coupon count. A count above 0 selects
                        // store_unavailable_message, and 0 or less selects
                        // store_coming_soon_message; for example, 4 coupons give the unavailable
                        // message.
                        val storeStatus: Int = CouponUtils.getCouponCount(storeDetails)
                        // Only COMING_SOON selects the coming-soon title; any other status,
                        // including null, gives the unavailable title.
                        val storeStatusText: Int =
                                if (status == StoreStatus.COMING_SOON) {
                                    R.string.store_coming_soon_title
                                } else {
                                    R.string.store_unavailable_title
                                }
                        storeFragment.viewModel.storeUnavailableTitle.setValue(
                                resources.getString(storeStatusText)
                        )
                        storeFragment.viewModel.storeUnavailableMessage.setValue(
                                resources.getString(
                                        if (storeStatus > 0) {
                                            R.string.store_unavailable_message
                                        } else {
                                            R.string.store_coming_soon_message
                                        }
                                )
                        )
                        // Missing or blank search text makes the store name the query.
                        val searchText: CharSequence? = storeFragment.filterViewModel.searchText.getValue()
                        storeFragment.searchQuery = if (searchText.isNullOrBlank()) {
                            CouponUtils.getStoreName(storeDetails)
                        } else {
                            storeFragment.filterViewModel.searchText.getValue()
                        }
                        // Label taken from the nested minimal store fragment data.
                        storeFragment.storeLabel = storeDetails.fragments.storeDisplayFragment.fragments.storeMinimalFragment.label
                        // Runs after the query and label are assigned, so the refresh uses them.
                        storeFragment.refreshStoreViews()
                        // Sent on the store name view after all store views have been refreshed.
                        storeFragment.binding.storeHeader.storeName.sendAccessibilityEvent(8)
                    }
                }
                // Case 17: refreshes the results list. When a position is pending, only that one
                // row is refreshed and the position is cleared, so the next emission refreshes
                // every row.
                17 -> {
                    val directorySearchFragment: DirectorySearchFragment = changedFlow as DirectorySearchFragment
                    val adapter: DiffAdapter =
                            directorySearchFragment.binding.resultsList.adapter as DiffAdapter
                    val selectedIndex: Int? = directorySearchFragment.pendingPosition
                    if (selectedIndex != null) {
                        adapter.notifyItemRangeChanged(selectedIndex, 1, null)
                        directorySearchFragment.pendingPosition = null
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
                // Case 18: t is the new item collection, and a country filter item is always
                // placed first; for example, 5 items become 6.
                18 -> {
                    val adapter: DiffAdapter = changedFlow as DiffAdapter
                    val newItems: MutableList<Item> = ArrayList()
                    newItems.add(CountryFilterItem())
                    newItems.addAll(t as Collection<Item>)
                    adapter.replaceItems(newItems)
                }
                // Case 19: copies the coupon code to the clipboard with a toast message and then
                // logs a copy event for the store. Nothing happens when the fragment has no
                // context.
                19 -> {
                    val storeCouponsFragment: StoreCouponsFragment = changedFlow as StoreCouponsFragment
                    val code: StoreCoupon = t as StoreCoupon
                    val couponCode: String = code.code
                    val context: Context? = storeCouponsFragment.context
                    if (context != null) {
                        ViewUtils.copyToClipboard(
                                context,
                                couponCode,
                                R.string.clipboard_toast_message_code
                        )
                        // The copy event carries the same code string that was copied.
                        val sdataStore: SdataEvent.SdataStore =
                                SdataEvent.SdataStore(storeCouponsFragment.viewModel.storeId)
                        val copyCouponCodeEvent: StorefrontCouponCopy =
                                StorefrontCouponCopy(couponCode, sdataStore)
                        SdataTracker.fillAndSend(copyCouponCodeEvent)
                    }
                }
                // Case 20: ignores t and moves the WebView one page forward in its history.
                20 -> {
                    val injectedJsBridge: WebView = changedFlow as WebView
                    injectedJsBridge.goForward()
                }
                // Case 21: shows the legal text, and a null string leaves the view empty.
                21 -> {
                    val legalInfoFragment: LegalInfoFragment = changedFlow as LegalInfoFragment
                    val content: String? = t as String?
                    (legalInfoFragment.binding.textView as TextView).setText(content)
                }
                // Case 22: t is a color int, wrapped in a single-color ColorStateList that tints
                // the toolbar's primary image.
                22 -> {
                    val honeyWebFragment: HoneyWebFragment = changedFlow as HoneyWebFragment
                    val fonts: Int = t as Int
                    ImageViewCompatHolder.setImageTintList(
                            (honeyWebFragment.binding.toolbar as app.databinding.CardProgressBinding).primaryImage,

                            ColorStateList.valueOf(fonts)
                    )
                }
                else -> (changedFlow as Function0<*>).invoke()
            }
    }
}
