/*
 * One observer class serves fourteen unrelated bindings, choosing among them by kind (0 to 13) and
 * treating any other kind as a request for a WebView to go back. Each branch casts target to the
 * object it updates and t to the value it expects. A kind paired with the wrong target or value
 * type fails at the cast. The branches share no state except storeJob, which only kind 13 uses to
 * replace its own running collection.
 */
package app.observers2

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.OvershootInterpolator
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.adapter.DelegateAdapter as DiffAdapter
import app.adapter.Item
import app.coupons.WebViewCheckoutCouponsFragment as CouponsFragment
import coupons.FindSavingsViewModel
import feedback.FeedbackInterceptReason
import app.graphql3.StoreDirectoryQuery
import app.lanvirio.TorteZoBottomToastView
import app.lanvirio.ToastFadeListener
import app.lanvirio.WebViewCheckoutBottomToastViewModel
import app.pricehistory.ui.PriceHistoryChartView
import app.repository.UserPreferences
import app.savings.analytics.AbstractAnalyticsTracker
import app.store.coupons.MappedFlow
import app.store.coupons.collectShopOnWebsite
import app.store2.UserFragment
import app.support3.AppUtils
import app.text.StringResourceModel
import app.ui.explore.ExploreViewModel
import velsanex.BooleanInvokeLambda
import velsanex.BottomToastDelegate
import velsanex.TorteZoToastViewModel
import velsanex.TouchpointCtaLambda
import velsanex.TouchpointResultLambda
import app.pricing.formatPrice
import java.text.NumberFormat
import brands.filter.BrandFilterDialog
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointResponseData
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.Touchpoint
import com.ixdabex.honeyandroid.ui.login.LoginFragment
import com.ixdabex.honeyandroid.ui.product.search.feedback.FeedbackInterceptFragment
import com.ixdabex.honeyandroid.ui.store.StoreFragment
import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment as DirectorySearchFragment
import com.ixdabex.honeyandroid.ui.store.storeCoupons.StoreCouponsFragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger2
import login.LoginSharedViewModel
import login.loginPayPal
import app.theme.ThemeUtils
import app.view.ViewUtils

// kind selects which bound observer body runs for target
class ActionObserver(
    val kind: Int, val target: Any) : Observer<Any?> {

    /**
     * Holds the collection started by kind 13, so the next value for that kind can cancel it
     * before launching another.
     */
    private var storeJob: Job? = null

    override fun onChanged(t: Any?) {
        // The non-null casts in kinds 0, 3, 4, 7, 8, 10, 11 and 12 throw when t is null; kinds 1,
        // 2, 5, 6 and 9 accept null.
        when(kind) {
            // t is a drawable resource id.
            0 -> (target as ImageView).setImageResource(t as Int)
            1 -> ViewUtils.setContentDescriptionResource(target as View, t as StringResourceModel?)
            2 -> {
                target as BottomToastDelegate
                val state = t as TorteZoToastViewModel.TorteZoToastState?

                if (state == TorteZoToastViewModel.TorteZoToastState.NONE) {
                    // user has decided to dismiss the toast
                    val torteZoJob = target.torteZoJob
                    // torteZoJob holds the toast model stored further down; when no toast was set
                    // up it is null and dismissal does nothing.
                    torteZoJob?.requestRefresh()
                } else {
                    // start trigger to display a bottom toast
                    val fragment = target.fragment
                    // Runs only while the fragment has a context; when it is detached the value is
                    // ignored.
                    fragment.context?.let { context ->
                        val viewModel = target.viewModel
                        // With no checkout status yet, no toast is built. In the check below, a
                        // stored SHOW_PAY_IN_FOUR_DIALOG preference wins, and the theme attribute
                        // only supplies its default.
                        val checkoutStatus = viewModel.checkoutStatus.getValue() as TouchpointResponseData?
                        // only for the tooltip promo touchpoint, and only while no toast is shown
                        if (
                            checkoutStatus != null &&
                            checkoutStatus.touchpoint == Touchpoint.HNY_IAB_TOOLTIP_PROMO &&
                            PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                                "SHOW_PAY_IN_FOUR_DIALOG",
                                ThemeUtils.resolveBoolean(context, R.attr.iab_show_pay_in_four_dialog)
                            ) &&
                            AppUtils.enabled &&
                            target.torteZoJob == null
                        ) {
                            val ctaCallback = TouchpointCtaLambda(target, checkoutStatus)
                            val closeListener = TouchpointResultLambda(target, checkoutStatus)

                            // Only View.VISIBLE counts as shown, so a theme value of GONE or
                            // INVISIBLE both hide the element.
                            val showCloseIcon = ThemeUtils.resolveIntAttr(context, R.attr.iab_bottom_toast_close_icon_visibility) == View.VISIBLE
                            val viewEnabled = ThemeUtils.resolveIntAttr(context, R.attr.iab_bottom_toast_view_button_visibility) == View.VISIBLE
                            // Title, body and button take their text straight from the checkout
                            // status.
                            val model = WebViewCheckoutBottomToastViewModel(
                                title = StringResourceModel(0, text = checkoutStatus.title),
                                body = StringResourceModel(0, text = checkoutStatus.subtitle),
                                button = StringResourceModel(0, text = checkoutStatus.ctaText),
                                imageResourceId = R.attr.iab_pay_in_four_icon,
                                closeButtonVisible = showCloseIcon,
                                viewButtonVisible = viewEnabled,
                                onTap = ctaCallback,
                                onDismiss = BooleanInvokeLambda(closeListener, showCloseIcon)
                            )
                            // Storing the model means the torteZoJob == null check blocks a second
                            // toast until this field is null again.
                            target.torteZoJob = model

                            // Records the analytics event with the control variant and the status
                            // title when the toast is set up, before it is attached.
                            viewModel.trackCtaClick(
                                AbstractAnalyticsTracker.VariantType.ControlVariant,
                                checkoutStatus.title
                            )

                            // Only an Activity context gets a view; for any other context the
                            // model is still stored and tracked, but nothing appears.
                            val lifecycleOwner = fragment.viewLifecycleOwner
                            (context as? Activity)?.let { activity ->
                                val toast = TorteZoBottomToastView(activity).apply {
                                    bind(model, lifecycleOwner)
                                }
                                // Full width, wrapped height, pinned to the bottom edge.
                                val params = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    // position
                                    Gravity.BOTTOM
                                )
                                // 64dp above the bottom, truncated to whole pixels: at density 3
                                // this is 192px.
                                params.bottomMargin = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    64f,
                                    context.resources.displayMetrics
                                ).toInt()
                                // Added directly to the activity's content frame, so it overlays
                                // the fragment's views. If the window or frame is missing, the
                                // toast is built but never attached.
                                activity.window?.decorView?.findViewById<FrameLayout>(android.R.id.content)?.addView(toast, params)
                                // fade in and slide into place
                                toast.alpha = 0f
                                toast.animate()
                                    .alpha(1f)
                                    .setDuration(toast.animDurationMs)
                                    .start()

                                // Negative, so the toast starts above its resting place: -32dp is
                                // -96px at density 3.
                                val distance = -32f
                                toast.translationY = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    distance,
                                    toast.context.resources.displayMetrics
                                ).toInt().toFloat()
                                // The slide brings the toast down to 0 with an overshoot over 500
                                // ms and attaches ToastFadeListener. The fade was started above
                                // with its own duration.
                                toast.animate()
                                    .translationY(0f)
                                    .setInterpolator(OvershootInterpolator())
                                    .setDuration(500)
                                    .setListener(
                                        ToastFadeListener(toast)
                                    )
                                    .start()
                            }
                        }
                    }
                }
            }

            3 -> {
                target as CouponsFragment
                val payload = t as FindSavingsViewModel.ViewModelsPayload
                // With no adapter the list is not updated, but the scroll below still runs.
                target.adapter?.submitItems(payload.viewModels)
                if (payload.scrollToTop) {
                    target.binding.recyclerView.scrollToPosition(0)
                    // The posted scroll runs after pending layout, so the list still ends at the
                    // top if the submitted items are laid out later.
                    target.binding.recyclerView.post { target.binding.recyclerView.scrollToPosition(0) }
                }
            }
            4 -> {
                target as PriceHistoryChartView
                // The change is formatted as a price and placed into the decrease text.
                val change = t as Int
                target.binding.subtitleText.text = target.context.getString(
                    R.string.product_price_history_change_decrease_text,
                    change.formatPrice()

                )
            }
            5 -> {
                target as ExploreViewModel
                val user = t as UserFragment?
                if (user != null && !target.hasUser) {
                    // hasUser remembers the last login state. Signing in or out flips it and
                    // resets the model, a repeated signed-in value only refreshes the action bar
                    // state, and a repeated null does nothing.
                    target.hasUser = true
                    target.reset()
                } else if (user == null && target.hasUser) {
                    target.hasUser = false
                    target.reset()
                } else if (user != null && target.hasUser) {
                    target.actionBarState.value = target.getActionBarState()
                }
            }
            6 -> {
                target as LoginFragment
                val code = t as String?
                val viewModel = target.viewModel
                // A null code logs an error and a blank code logs a debug line; both report a
                // paypal auth error and start nothing.
                if (code != null) {
                    if (code.isBlank()) {
                        Logger2.instance.debug("onActivityResult :: RC_PAYPAL_SIGNIN :: code was null or blank")
                        viewModel.reportAuthError("paypal", null)
                    } else {
                        // Only a registration request registers; otherwise the code signs in.
                        if (viewModel.isRegister.value != true) {
                            // A null isRegister value also takes this sign-in path.
                            viewModel.authSource = "paypal"
                            // Sign-in passes empty strings for the last three arguments. Both
                            // launches use the fragment's lifecycleScope, so they are cancelled if
                            // the fragment is destroyed.
                            target.lifecycleScope.launch { loginPayPal(viewModel, code, "", "", "") }
                        } else {
                            viewModel.authSource = "paypal"
                            target.lifecycleScope.launch {
                                viewModel.handleAuthResult(viewModel.loginRepository.registerPayPal(code, null, ""))
                            }
                        }
                    }
                } else {
                    Logger2.instance.error("error logging in with paypal")
                    viewModel.reportAuthError("paypal", null)
                }
            }
            7 -> {
                target as BrandFilterDialog
                val query = t as String
                // Recomputed from availableBrands on every query, so clearing the query restores
                // all unselected brands. Example: available {Alpha, Apex, Bolt}, selected {Bolt},
                // query "ap" gives {Apex}.
                target.unselectedBrands = target.availableBrands.filter { !target.selectedBrands.contains(it) }.toMutableSet()
                if (query.isNotEmpty()) {
                    target.unselectedBrands = target.unselectedBrands.filter { it.contains(query, ignoreCase = true) }.toMutableSet()
                }
                target.updateAdapterData()
            }
            8 -> {
                val brandSuggestions = target as MediatorLiveData<List<String>>
                val searchRes = t as GetProductSearchSubcategoriesRes
                val suggestedCategories = searchRes.meta?.suggestedCategories?.categories
                // Only a non-null category list replaces the suggestions; a missing meta or list
                // keeps the previous value.
                if (suggestedCategories != null) { brandSuggestions.value = suggestedCategories }
            }

            9 -> {
                target as FeedbackInterceptFragment
                val reason = t as FeedbackInterceptReason?
                if (reason != null) {
                    val optionOne = target.binding.passwordInput
                    // Each input is visible only for its matching reason, so any other reason
                    // hides all three; a null reason leaves them as they were.
                    optionOne.visibility = if (reason == FeedbackInterceptReason.IRRELEVANT_SEARCH) View.VISIBLE else View.GONE
                    val optionTwo = target.binding.confirmInput
                    optionTwo.visibility = if (reason == FeedbackInterceptReason.FIND_STORE) View.VISIBLE else View.GONE
                    val optionFour = target.binding.emailInput
                    optionFour.visibility = if (reason == FeedbackInterceptReason.OTHER) View.VISIBLE else View.GONE
                }
            }
            10 -> {
                target as StoreFragment
                val total = t as Int
                val resources = target.context?.resources
                // resources is null when the fragment has no context, and then the button text is
                // left unchanged.
                if (resources != null) {
                    val binding = target.binding
                    // Below 10000 the plural string gets the locale-formatted total. From 10000
                    // up, the max string is filled with 10000 instead, so 12500 shows the same
                    // text as 10000.
                    val quantityString = if (total < 10000) {
                        resources.getQuantityString(R.plurals.store_front_product_quantity,
                            total, NumberFormat.getInstance().format(total))
                    } else {
                        val string = resources.getString(R.string.store_max_product_count_button)
                        string.format(NumberFormat.getInstance().format(10000))
                    }
                    binding.productCountButton.text = quantityString
                }
            }
            11 -> {
                target as StoreSearchResultsFragment
                val count = t as Int
                // count picks the plural form and also fills the format argument.
                target.viewModel.couponCountText.value =
                    target.resources.getQuantityString(R.plurals.store_front_coupon_text, count, count)
            }
            12 -> {
                target as DirectorySearchFragment
                val data = t as StoreDirectoryQuery.SearchStoresIndex
                // The results list must use the imported delegate adapter, or this cast fails.
                val adapter = target.binding.resultsList.adapter as DiffAdapter
                // The first load sets the full list. Later loads go through submitItems.
                if (adapter.items.isEmpty()) {
                    adapter.replaceItems(target.buildItems(data) as List<Item>)
                } else {
                    adapter.submitItems(target.buildItems(data) as List<Item>)
                }
            }
            13 -> {
                target as StoreCouponsFragment
                val viewModel = target.viewModel
                // t is ignored here. Each change restarts collection of the mapped store state,
                // cancelling the previous collector so only one runs.
                val storeFlow = MappedFlow(viewModel.storeState)
                storeJob?.cancel()
                // Scoped to the fragment's view lifecycle, so collection also stops when the view
                // is destroyed.
                storeJob = target.viewLifecycleOwner.lifecycleScope.launch {
                    storeFlow.collect { target.collectShopOnWebsite(it) }
                }

            }
            else -> (target as WebView).goBack()
        }
    }
}
