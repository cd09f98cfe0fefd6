/*
 * Bridges the savings tracker's analytics flows to the in-app browser's sdata network pipeline.
 * setupSdata launches one coroutine per flow in the caller's scope. Each coroutine collects its
 * flow, turns the tracker's enums and models into the matching WebView sdata event, converts the
 * store with ThemeUtils.toSdataStore and hands the event to sendEvent. sendEvent is an extension
 * on the activity's NetworkSDataRepository; it enriches the event, serializes it with the shared
 * Moshi instance and enqueues the result. The coroutines share no state with each other and read
 * the repository from the activity each time an item arrives.
 */
package app.inAppBrowser

import utils.ThemeUtils
import analytics.CheckoutVariant
import analytics.CouponApplyEvent
import analytics.CouponGoldStatus
import analytics.DialogAction
import app.savings.analytics.AbstractAnalyticsTracker
import app.savings.analytics.FindSavingsTracker
import com.ixdabex.honeyandroid.api.honey.model.WebViewCart
import com.ixdabex.honeyandroid.api.honey.model.WebViewCoupon
import com.ixdabex.honeyandroid.api.honey.model.WebViewGoldBonus
import com.ixdabex.honeyandroid.sdata.WebToastType
import com.ixdabex.honeyandroid.sdata.events.WebViewCheckoutApplyCodesComplete
import com.ixdabex.honeyandroid.sdata.events.WebViewCheckoutDrawerInteraction
import com.ixdabex.honeyandroid.sdata.events.WebViewCheckoutRewardsInteraction
import com.ixdabex.honeyandroid.sdata.events.WebViewCheckoutSavingsInteraction
import com.ixdabex.honeyandroid.sdata.events.WebViewCouponClick
import com.ixdabex.honeyandroid.sdata.events.WebViewToastInteraction
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import sdata.NetworkSDataRepository
import sdata.SDataJsonHolder

/**
 * Holds the activity, which supplies the order repository for every send, and the tracker whose
 * flows supply the events; it keeps no other state of its own.
 */
internal class SetupSdataCoroutine(
    private val activity: HoneyInAppBrowserActivity,
    private val viewModel: FindSavingsTracker,
) {

    /**
     * Returns as soon as the six collectors are launched, since launch does not wait for its
     * block. The collectors then run until coroutineScope is cancelled or their flows complete.
     * Each flow gets its own launch because collect suspends until its flow completes, so
     * collecting the flows one after another would leave later flows unread while an earlier one
     * stays open.
     */
    suspend fun setupSdata(coroutineScope: CoroutineScope) {
        coroutineScope.apply {
            launch {
                viewModel.resultsFlow.collect {
                    // The repository is read from the activity on every emission rather than
                    // captured once when setupSdata starts.
                    val sdataTracker = activity.orderRepository
                    // Converts milliseconds to seconds as a Double; dividing by 1000.0 keeps the
                    // fraction, so 2500 becomes 2.5 rather than 2.
                    val applyCodesInfo = it.result.durationInMilliseconds / 1000.0
                    val checkoutViewModel = activity.checkoutViewModel
                    // A missing cart stays null in the event rather than being replaced with an
                    // empty cart; the gold bonus below follows the same rule.
                    val cart = it.cart?.let { cart ->
                        WebViewCart(
                            cart.initPrice,
                            cart.startPrice,
                            cart.finalPrice,
                            cart.bestCoupon,
                            cart.currency,
                        )
                    }
                    val goldBonus = it.goldBonus?.let { goldBonus ->
                        WebViewGoldBonus(
                            goldBonus.min,
                            goldBonus.max,
                            goldBonus.flatFee,
                        )
                    }
                    // mapNotNull drops null entries, a null list becomes an empty list, and a
                    // coupon whose accurate flag is null is reported as not accurate. For example,
                    // a list of coupon A, null, coupon B yields two WebViewCoupon entries.
                    val coupons = it.coupons?.mapNotNull { coupon ->
                        coupon?.let {
                            WebViewCoupon(
                                it.couponCode,
                                it.discount,
                                it.accurate ?: false,
                            )
                        }
                    } ?: emptyList()
                    val store = ThemeUtils.toSdataStore(it.store)
                    // cancelled is fixed to false for every emission of resultsFlow; nothing in
                    // this collector sets it any other way.
                    val event = WebViewCheckoutApplyCodesComplete(
                        store = store,
                        cancelled = false,
                        duration = applyCodesInfo,
                        cart = cart,
                        goldBonus = goldBonus,
                        coupons = coupons,
                    )
                    sdataTracker.networkSDataRepository.sendEvent(event)
                }
            }
            launch {
                viewModel.drawerInteractionsFlow.collect {
                    val sdataTracker = activity.orderRepository
                    val checkoutViewModel = activity.checkoutViewModel

                    // This when is used as an expression and has no else branch, so it must name
                    // every DrawerAction case. If the tracker gains a new action, compilation
                    // fails until a branch is added here. The tab mapping below works the same
                    // way.
                    val action = when (it.action) {
                        AbstractAnalyticsTracker.DrawerAction.OPEN -> {
                            analytics.TabEventType.OPEN
                        }
                        AbstractAnalyticsTracker.DrawerAction.TAB_CHANGE -> {
                            analytics.TabEventType.TAB_CHANGE
                        }
                        AbstractAnalyticsTracker.DrawerAction.CLOSE -> analytics.TabEventType.CLOSE
                    }
                    val currentTab = when (it.currentTab) {
                        AbstractAnalyticsTracker.DrawerTab.SAVINGS -> {
                            analytics.RewardType.SAVINGS
                        }
                        AbstractAnalyticsTracker.DrawerTab.REWARDS -> {
                            analytics.RewardType.REWARDS
                        }
                    }
                    val store = ThemeUtils.toSdataStore(it.store)
                    val event = WebViewCheckoutDrawerInteraction(
                        action = action,
                        currentTab = currentTab,
                        store = store,
                    )
                    sdataTracker.networkSDataRepository.sendEvent(event)
                }
            }
            launch {
                viewModel.rewardsInteractionsFlow.collect {
                    val sdataTracker = activity.orderRepository
                    val checkoutViewModel = activity.checkoutViewModel

                    // Maps each case to the target of the same name and, like the drawer mappings,
                    // lists every case without an else branch.
                    val action = when (it.action) {
                        AbstractAnalyticsTracker.RewardsAction.CLICK_LEARN_MORE -> {
                            analytics.ClickTarget.CLICK_LEARN_MORE
                        }
                        AbstractAnalyticsTracker.RewardsAction.CLICK_TERMS -> {
                            analytics.ClickTarget.CLICK_TERMS
                        }
                    }
                    val store = ThemeUtils.toSdataStore(it.store)
                    val event = WebViewCheckoutRewardsInteraction(
                        action = action,
                        store = store,
                    )
                    sdataTracker.networkSDataRepository.sendEvent(event)
                }
            }
            launch {
                viewModel.savingsInteractionsFlow.collect {
                    val sdataTracker = activity.orderRepository
                    val checkoutViewModel = activity.checkoutViewModel

                    // Each SavingsAction maps to the CouponApplyEvent of the same name; with no
                    // else branch, a new action must be added here before the code compiles.
                    val action = when (it.action) {
                        AbstractAnalyticsTracker.SavingsAction.CLICK_APPLY_COUPONS -> {
                            CouponApplyEvent.CLICK_APPLY_COUPONS
                        }
                        AbstractAnalyticsTracker.SavingsAction.STOP_APPLY_COUPONS -> {
                            CouponApplyEvent.STOP_APPLY_COUPONS
                        }
                        AbstractAnalyticsTracker.SavingsAction.CONTINUE_APPLY_COUPONS -> {
                            CouponApplyEvent.CONTINUE_APPLY_COUPONS
                        }
                        AbstractAnalyticsTracker.SavingsAction.STOP_APPLYING_COUPONS_CONFIRMED -> {
                            CouponApplyEvent.STOP_APPLYING_COUPONS_CONFIRMED
                        }
                        AbstractAnalyticsTracker.SavingsAction.CLICK_RERUN_APPLY_COUPONS -> {
                            CouponApplyEvent.CLICK_RERUN_APPLY_COUPONS
                        }
                        AbstractAnalyticsTracker.SavingsAction.VIEW_MORE_COUPONS -> {
                            CouponApplyEvent.VIEW_MORE_COUPONS
                        }
                        AbstractAnalyticsTracker.SavingsAction.CLICK_RETURN_TO_CHECKOUT -> {
                            CouponApplyEvent.CLICK_RETURN_TO_CHECKOUT
                        }
                    }
                    val store = ThemeUtils.toSdataStore(it.store)
                    val event = WebViewCheckoutSavingsInteraction(
                        action = action,
                        store = store,
                    )
                    sdataTracker.networkSDataRepository.sendEvent(event)
                }
            }
            launch {
                viewModel.couponClicksFlow.collect {
                    val sdataTracker = activity.orderRepository
                    val checkoutViewModel = activity.checkoutViewModel

                    val action = when (it.action) {
                        AbstractAnalyticsTracker.CouponAction.VIEW -> {
                            analytics.CopyAction.VIEW
                        }
                        AbstractAnalyticsTracker.CouponAction.COPY -> {
                            analytics.CopyAction.COPY
                        }
                    }
                    // A null coupon_code list is sent as an empty list, so the event always
                    // carries a list.
                    val couponCode = it.coupon_code ?: emptyList()
                    val store = ThemeUtils.toSdataStore(it.store)
                    // Only the WEBVIEW_DRAWER source builds and sends an event. Used as a
                    // statement, this when needs no else branch, so any other source value the
                    // tracker emits is dropped without being sent.
                    when (it.source) {
                        AbstractAnalyticsTracker.CouponSource.WEBVIEW_DRAWER -> {
                            val surface = analytics.CouponSurface.WEBVIEW_DRAWER
                            val event = WebViewCouponClick(
                                action,
                                couponCode,
                                surface,
                                store,
                            )
                            sdataTracker.networkSDataRepository.sendEvent(event)
                        }
                    }
                }
            }
            launch {
                viewModel.toastInteractionsFlow.collect {
                    val sdataTracker = activity.orderRepository
                    val checkoutViewModel = activity.checkoutViewModel

                    // Built the same way as the gold bonus in the apply-codes collector; a null
                    // bonus stays null in the event.
                    val goldBonus = it.goldBonus?.let { goldBonus ->
                        WebViewGoldBonus(
                            goldBonus.min,
                            goldBonus.max,
                            goldBonus.flatFee,
                        )
                    }
                    val dac = it.dac
                    val userInitiated = it.userInitiated
                    val maxCouponsTested = it.maxCoupons
                    val numberOfCouponsAvailable = it.couponCount
                    // Unlike the drawer mappings, this when and the two below end in else. Any
                    // interaction type not named here is sent as DialogAction.CLICK, and a new
                    // tracker case compiles without a change here.
                    val interactionType = when (it.interactionType) {
                        AbstractAnalyticsTracker.InteractionType.ClickInteraction -> {
                            DialogAction.SHOW
                        }
                        AbstractAnalyticsTracker.InteractionType.HoverInteraction -> {
                            DialogAction.CLOSE
                        }
                        else -> {
                            DialogAction.CLICK
                        }
                    }
                    // Any variant type other than the two named ones is reported as PAY_IN_4. The
                    // chosen variant is then paired with variantBody in a WebToastType.
                    val variantType = when (it.variantType) {
                        AbstractAnalyticsTracker.VariantType.StandardVariant -> {
                            CheckoutVariant.INITIAL
                        }
                        AbstractAnalyticsTracker.VariantType.ExperimentVariant -> {
                            CheckoutVariant.APPLY_CODES
                        }
                        else -> {
                            CheckoutVariant.PAY_IN_4
                        }
                    }
                    val variantBody = it.variantBody
                    val toastType = WebToastType(
                        variantType,
                        variantBody,
                    )
                    // Any CTA type not listed falls back to NO_COUPONS_NO_GOLD.
                    val ctaType = when (it.ctaType) {
                        AbstractAnalyticsTracker.CtaType.TermsCta -> {
                            CouponGoldStatus.COUPONS_GOLD
                        }
                        AbstractAnalyticsTracker.CtaType.ApplyCta -> {
                            CouponGoldStatus.COUPONS_NO_GOLD
                        }
                        AbstractAnalyticsTracker.CtaType.LearnMoreCta -> {
                            CouponGoldStatus.NO_COUPONS_GOLD
                        }
                        else -> {
                            CouponGoldStatus.NO_COUPONS_NO_GOLD
                        }
                    }
                    // dac, userInitiated, maxCoupons and couponCount pass through unchanged. Only
                    // the gold bonus, interaction, variant and CTA values are converted.
                    val event = WebViewToastInteraction(
                        goldBonus = goldBonus,
                        interactionType = interactionType,
                        toastType = toastType,
                        ctaType = ctaType,
                        dac = dac,
                        userInitiated = userInitiated,
                        maxCouponsTested = maxCouponsTested,
                        numberOfCouponsAvailable = numberOfCouponsAvailable,
                    )
                    sdataTracker.networkSDataRepository.sendEvent(event)
                }
            }
        }
    }

    // Configures and serializes the event; a failure is logged and an empty payload is sent instead.
    private inline fun <reified T : NetworkSDataEvent> NetworkSDataRepository.sendEvent(event: T) {
        // enrichEvent runs inside the try together with serialization, so an exception from either
        // step is caught and logged and never reaches the collecting coroutine. The enqueue after
        // the try runs in both cases.
        val json: String = try {
            enrichEvent(event)
            // Because T is reified, the adapter is looked up for the static type at each call
            // site, such as WebViewCouponClick in the coupon collector, rather than for
            // NetworkSDataEvent.
            SDataJsonHolder.moshi.adapter(T::class.java).toJson(event)
        } catch (e: Throwable) {
            Logger.error(e)
            ""
        }
        enqueueEvent(json)
    }
}
