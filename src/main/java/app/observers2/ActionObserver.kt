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
import app.adapter.DiffAdapter
import app.coupons.CouponsFragment
import app.coupons.FindSavingsViewModel
import feedback.FeedbackInterceptReason
import app.graphql3.StoreDirectoryQuery
import app.lanvirio.TorteZoBottomToastView
import app.lanvirio.ToastFadeListener
import app.lanvirio.WebViewCheckoutBottomToastViewModel
import app.pricehistory.ui.PriceHistoryChartView
import app.repository.UserPreferences
import app.savings.analytics.AbstractAnalyticsTracker
import app.store.coupons.MappedFlow
import app.store.coupons.ShopOnWebsiteCollector
import app.store2.UserFragment
import app.support3.AppUtils
import app.text.StringResourceModel
import app.ui.explore.ExploreViewModel
import velsanex.BooleanInvokeLambda
import velsanex.BottomToastDelegate
import velsanex.TorteZoToastViewModel
import velsanex.TouchpointCtaLambda
import velsanex.TouchpointResultLambda
import bits.CollectionUtils
import brands.filter.BrandFilterDialog
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointResponseData
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.Touchpoint
import com.ixdabex.honeyandroid.ui.login.LoginFragment
import com.ixdabex.honeyandroid.ui.search.results.feedback.FeedbackInterceptFragment
import com.ixdabex.honeyandroid.ui.store.StoreFragment
import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment
import com.ixdabex.honeyandroid.ui.store.directory.DirectorySearchFragment
import com.ixdabex.honeyandroid.ui.store.storeCoupons.StoreCouponsFragment
import kotlinx.coroutines.flow.h0_2
import kotlinx.coroutines.flow.i_2
import logging.Logger2
import login.LoginPayPalCoroutine
import login.LoginSharedViewModel
import login.RegisterPayPalCoroutine
import models.ViewModelScopes
import owners.LifecycleScopes
import prefs.PreferencesProvider
import tasks.ScrollToTopRunnable
import themes.ThemeUtils
import views.ViewUtils

// kind selects which bound observer body runs for target
class ActionObserver(
    val kind: Int, val target: Any) : Observer<Any?> {

    /**
     * Each kind expects one fixed target type and value type. A mismatch throws
     * ClassCastException, and any kind outside 0..13 is treated as a WebView.
     */
    override fun onChanged(t: Any?) {
        when(kind) {
            0 -> CollectionUtils.setImageResource(target as ImageView, t as Int)
            1 -> ViewUtils.setContentDescriptionResource(target as View, t as StringResourceModel?)
            2 -> {
                target as BottomToastDelegate
                // A null state is not CLOSE, so it takes the show path below.
                val state = t as TorteZoToastViewModel.TorteZoToastState?

                if (state == TorteZoToastViewModel.TorteZoToastState.CLOSE) {
                    // user has decided to dismiss the toast
                    val torteZoJob = target.torteZoJob
                    // If no toast is pending, closing has nothing to refresh.
                    torteZoJob?.requestRefresh()
                } else {
                    // start trigger to display a bottom toast
                    val fragment = target.fragment
                    // A detached fragment has no context, so nothing is shown.
                    fragment.context?.let { context ->
                        val viewModel = target.viewModel
                        val checkoutStatus = viewModel.checkoutStatus.getValue() as TouchpointResponseData?
                        // only for the tooltip promo touchpoint, and only while no toast is shown
                        if (
                            checkoutStatus != null &&
                            checkoutStatus.touchpoint == Touchpoint.HNY_IAB_TOOLTIP_PROMO &&
                            PreferencesProvider.getDefaultPreferences(context).getBoolean(
                                "SHOW_PAY_IN_FOUR_DIALOG",
                                ThemeUtils.themeBoolean(context, R.attr.iab_show_pay_in_four_dialog)
                            ) &&
                            AppUtils.enabled &&
                            target.torteZoJob == null
                        ) {
                            val ctaCallback = TouchpointCtaLambda(target, checkoutStatus)
                            val closeListener = TouchpointResultLambda(target, checkoutStatus)

                            // Each theme attribute holds a visibility constant, and only VISIBLE
                            // counts as enabled.
                            val showCloseIcon = ThemeUtils.themeInt(context, R.attr.iab_bottom_toast_close_icon_visibility) == View.VISIBLE
                            val viewEnabled = ThemeUtils.themeInt(context, R.attr.iab_bottom_toast_view_button_visibility) == View.VISIBLE
                            val model = WebViewCheckoutBottomToastViewModel(
                                title = StringResourceModel(string = checkoutStatus.title),
                                subtitle = StringResourceModel(string = checkoutStatus.subtitle),
                                buttonLabel = StringResourceModel(string = checkoutStatus.ctaText),
                                iconAttr = R.attr.iab_pay_in_four_icon,
                                showCloseIcon = showCloseIcon,
                                showViewButton = viewEnabled,
                                buttonCallback = ctaCallback,
                                closeButtonCallback = BooleanInvokeLambda(closeListener, showCloseIcon)
                            )
                            // Set before the view is built, so a value arriving during setup sees
                            // a pending job and skips.
                            target.torteZoJob = model

                            // Tracked once for each toast shown, with the title as the label.
                            viewModel.trackCtaClick(
                                variant = AbstractAnalyticsTracker.VariantType.ControlVariant,
                                label = checkoutStatus.title
                            )

                            val lifecycleOwner = fragment.viewLifecycleOwner
                            (context as? Activity)?.let { activity ->
                                val toast = TorteZoBottomToastView(activity).apply {
                                    show(model, lifecycleOwner)
                                }
                                val params = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    // position
                                    Gravity.BOTTOM
                                )
                                // At density 3, 64 dp gives a 192 px gap above the bottom edge.
                                params.bottomMargin = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    64f,
                                    context.resources.displayMetrics
                                ).toInt()
                                // If the window or content frame is missing, the toast is never
                                // attached.
                                activity.window?.decorView?.findViewById<FrameLayout>(android.R.id.content)?.addView(toast, params)
                                // fade in and slide into place
                                toast.alpha = 0f
                                toast.animate()
                                    .alpha(1f)
                                    .setDuration(toast.hideDelayMillis)
                                    .start()

                                // A negative offset starts the toast above its resting place. At
                                // density 2 it starts 64 px higher, and the overshoot carries it
                                // slightly past its resting place before it settles.
                                val distance = -32f
                                // Truncated to whole pixels before it is applied.
                                toast.translationY = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    distance,
                                    toast.context.resources.displayMetrics
                                ).toInt().toFloat()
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
                // A null adapter drops the items, but the scroll below still runs.
                target.adapter?.setItems(payload.items)
                if (payload.scrollToTop) {
                    target.binding.recyclerView.scrollToPosition(0)
                    // The runnable is posted so it runs later on the UI thread, after this change
                    // is processed.
                    target.binding.recyclerView.post(ScrollToTopRunnable(1, target))
                }
            }
            4 -> {
                target as PriceHistoryChartView
                val change = t as Int
                // The value is formatted as a price and shown with the decrease wording.
                target.binding.priceChangeText.text = target.context.getString(
                    R.string.product_price_history_change_decrease_text,
                    CollectionUtils.formatPrice(change)
                )
            }
            5 -> {
                target as ExploreViewModel
                val user = t as UserFragment?
                if (user != null && !target.hasUser) {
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
                val delegate = target.payPalSignInDelegate
                // A null code logs an error, and a blank code logs a debug line. Both report
                // failure and launch nothing.
                if (code != null) {
                    if (code.isBlank()) {
                        Logger2.instance.debug("onActivityResult :: RC_PAYPAL_SIGNIN :: code was null or blank")
                        delegate.onSignInFailed()
                    } else {
                        val viewModel = delegate.viewModel as LoginSharedViewModel
                        // Only an explicit true signs in. False or null registers instead.
                        if (viewModel.isSignIn.value == true) {
                            val clientId = (delegate.userPreferences as Lazy<UserPreferences>).value.clientId()
                            val sessionId = (delegate.userPreferences as Lazy<UserPreferences>).value.sessionId()
                            viewModel.loginMethod = "paypal"
                            // 3: default context and start
                            ViewUtils.launch(ViewModelScopes.viewModelScope(viewModel), null, null,
                                LoginPayPalCoroutine(viewModel, code, clientId, sessionId, null), 3)
                        } else {
                            val clientId = (delegate.userPreferences as Lazy<UserPreferences>).value.clientId()
                            val sessionId = (delegate.userPreferences as Lazy<UserPreferences>).value.sessionId()
                            viewModel.loginMethod = "paypal"
                            ViewUtils.launch(ViewModelScopes.viewModelScope(viewModel), null, null,
                                RegisterPayPalCoroutine(viewModel, code, null, clientId, sessionId, null), 3)
                        }
                    }
                } else {
                    Logger2.instance.error("error logging in with paypal")
                    delegate.onSignInFailed()
                }
            }
            7 -> {
                target as BrandFilterDialog
                val query = t as String
                // Rebuilt from allBrands each time, so a shorter query widens the list again.
                // Brands that are already selected are always left out.
                target.filteredBrands = target.allBrands.filter { !target.selectedBrands.contains(it) }.toMutableList()
                if (query.isNotEmpty()) {
                    // Matches substrings and ignores case. An empty query keeps every unselected
                    // brand.
                    target.filteredBrands = target.filteredBrands.filter { it.contains(query, ignoreCase = true) }.toMutableList()
                }
                target.updateList()
            }
            8 -> {
                val brandSuggestions = target as MediatorLiveData<List<String>>
                val searchRes = t as GetProductSearchSubcategoriesRes
                val suggestedCategories = searchRes.meta?.suggestedCategories?.categories
                // Missing categories keep the previous suggestions instead of clearing them.
                if (suggestedCategories != null) { brandSuggestions.value = suggestedCategories }
            }

            9 -> {
                target as FeedbackInterceptFragment
                val reason = t as FeedbackInterceptReason?
                if (reason != null) {
                    val optionOne = target.binding.optionOneTextField
                    optionOne.visibility = if (reason == FeedbackInterceptReason.IRRELEVANT_SEARCH) View.VISIBLE else View.GONE
                    val optionTwo = target.binding.optionTwoTextField
                    optionTwo.visibility = if (reason == FeedbackInterceptReason.FIND_STORE) View.VISIBLE else View.GONE
                    val optionFour = target.binding.optionFourTextField
                    optionFour.visibility = if (reason == FeedbackInterceptReason.OTHER) View.VISIBLE else View.GONE
                }
            }
            10 -> {
                target as StoreFragment
                val total = t as Int
                // Without a context, such as when the fragment is detached, the button text is
                // left as it was.
                val resources = target.context?.resources
                if (resources != null) {
                    val binding = target.binding
                    // Counts of 10000 or more are capped. For example, 12345 shows the max-count
                    // string filled with 10000.
                    val quantityString = if (total < 10000) {
                        resources.getQuantityString(R.plurals.store_front_product_quantity,
                            total, CollectionUtils.formatNumber(total))
                    } else {
                        val string = resources.getString(R.string.store_max_product_count_button)
                        string.format(CollectionUtils.formatNumber(10000))
                    }
                    binding.productCountButton.text = quantityString
                }
            }
            11 -> {
                target as StoreSearchResultsFragment
                val count = t as Int
                target.viewModel.couponCountText.value =
                    target.resources.getQuantityString(R.plurals.store_front_coupon_text, count, count)
            }
            12 -> {
                target as DirectorySearchFragment
                val data = t as StoreDirectoryQuery.SearchStoresIndex
                val adapter = target.binding.storeList.adapter as DiffAdapter
                // The first load sets the full list. Later loads go through updateItems.
                if (adapter.items.isEmpty()) {
                    adapter.setItems(target.mapToItems(data))
                } else {
                    adapter.updateItems(target.mapToItems(data))
                }
            }
            13 -> {
                target as StoreCouponsFragment
                // The emitted value is not read. Each call starts a collection tied to the view
                // lifecycle.
                val viewModel = target.viewModel
                val storeFlow = MappedFlow(viewModel.storeState)
                val collector = ShopOnWebsiteCollector(target, null)
                val collectedFlow = h0_2(collector, storeFlow)
                ViewUtils.launch(LifecycleScopes.lifecycleScope(target.viewLifecycleOwner), null, null,
                    i_2(null, collectedFlow), 3)
            }
            else -> (target as WebView).goBack()
        }
    }
}
