package app.checkout.observers

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDeal
import app.theme.ThemeAttrResolver as LegalAttrResolver
import app.checkout.observers.StoreCheckoutViewModel as WebViewCheckoutViewModel
import app.checkout.observers.StoreCheckoutViewModel.SheetState as CheckoutBarType
import app.observers2.CopyClickListener
import app.lanvirio.WebViewCheckoutBottomToastViewModel
import app.store.cashback.cashbackHeader
import app.lifecycle.mergeUnique
import app.support.AppHelpers
import app.text.StringResourceModel
import theme.ThemeUtils
import app.timing.CyriVikManager
import app.savings.analytics.AbstractAnalyticsTracker.InteractionType
import app.savings.analytics.AbstractAnalyticsTracker.VariantType
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment

/**
 * Builds the checkout bottom toast state and handles its interactions for the web view checkout.
 */
internal class BottomToastController(
    val fragment: WebViewCheckoutFragment,
    val viewModel: WebViewCheckoutViewModel,
) {
    /**
     * Koin resolves the resolver lazily, on first access.
     */
    private val resourceResolver = LegalAttrResolver()
    var toastState: WebViewCheckoutBottomToastViewModel? = null
    var isVisible: Boolean = false
    var hasCashback: Boolean = false
    var isGoldEligible: Boolean = false
    var tooltipShown: Boolean = false
    var useRewardsFallback: Boolean = false

    /**
     * Toggles the checkout sheet between bottom bar and full, tracks the alt CTA click for
     * [message] and clears the current toast state.
     */
    fun showMessage(message: String) {
            // Any state other than BottomBar, including Full, moves to BottomBar. Only BottomBar
            // moves to Full.
            val sheetState = viewModel.sheetState.value
            if (sheetState != CheckoutBarType.BottomBar) {
                viewModel.setSheetState(CheckoutBarType.BottomBar)
            } else {
                viewModel.setSheetState(CheckoutBarType.Full)
            }
            viewModel.trackAltCtaClick(VariantType.StandardVariant, message)
            // Cleared after tracking, so a later showTerms call with null arguments sees no close
            // icon and returns early.
            toastState = null
    }

    /**
     * Tracks a hover interaction on the toast CTA when the close icon is shown.
     *
     * @param hasClose Whether the close icon is visible; taken from the current toast state when null.
     * @param toastMsg CTA text; resolved from the current toast title when null.
     */
    fun showTerms(
        hasClose: Boolean? = null,
        toastMsg: String? = null,
        context: Context? = null,
    ) {
        // An explicit hasClose wins. Without a toast state the close icon counts as hidden and
        // nothing is tracked.
        val shouldShowClose = hasClose ?: (toastState?.closeButtonVisible == true)
        if (!shouldShowClose) return

        // Fallback order is toastMsg, then the toast title resolved with context, then an empty
        // string if context or title is missing.
        val message =
            toastMsg
                ?: context
                    ?.let {
                        toastState?.title?.resolve(it)
                    }.orEmpty()

        val closeVisible = hasClose ?: (toastState?.closeButtonVisible == true)
        viewModel.trackCtaEvent(
            ctaText = message,
            withHidden = closeVisible,
            variantType = VariantType.StandardVariant,
            interactionType = InteractionType.HoverInteraction,
        )
    }

    /**
     * Constructs the [WebViewCheckoutBottomToastViewModel] describing the iab bottom toast UI
     * from theme attributes and the store's cashback offer.
     *
     * @param context Android context used to resolve theme attributes and the toast text.
     * @return A [WebViewCheckoutBottomToastViewModel] with the toast texts, visibility flags and callbacks.
     */
    fun buildToastState(
        context: Context,
        hasPromoCodes: Boolean = false,
        viewStoreButton: Boolean = false,
        didYouKnowVisible: Boolean = false,
        store: Store,
    ): WebViewCheckoutBottomToastViewModel {
        // Each resolve picks between a standard attr and its legal alternative. useRewardsFallback
        // is passed through as isRewardsPage.
        val dynamicTitle =
                    cashbackHeader(
                        store.currentCashbackOffer,
                        resourceResolver.resolve(
                            R.attr.iab_bottom_toast_points_range,
                            R.attr.iab_bottom_toast_points_range_paypal_legal,
                        ),
                        resourceResolver.resolve(
                            R.attr.iab_bottom_toast_cashback_fixed,
                            R.attr.iab_bottom_toast_cashback_fixed_paypal_legal,
                        ),
                        resourceResolver.resolve(
                            R.attr.iab_bottom_toast_cashback_range,
                            R.attr.iab_bottom_toast_cashback_range_paypal_legal,
                        ),
                        R.attr.iab_bottom_toast_cashback_default,
                        useRewardsFallback,
                    )
        val closeIconVisibility =
            ThemeUtils.resolveInt(
                context,
                R.attr.iab_bottom_toast_close_icon_visibility,
            )

        // Only VISIBLE counts as shown. INVISIBLE and GONE both give false.
        val closeIcon = closeIconVisibility == View.VISIBLE

        // The title is resolved once here. Both callbacks capture this text, so they keep it even
        // if the theme changes later.
        val toastMessageText = dynamicTitle.resolve(context)

        val toastBody = StringResourceModel(
            0, attributeId = when (hasPromoCodes) {
                false -> R.attr.iab_bottom_toast_body
                true -> R.attr.iab_bottom_toast_body_promo_codes
            }
        )

        // CTA text exists only when viewStoreButton is set. Its visibility still comes separately
        // from the theme attr.
        val toastCta = when(viewStoreButton) {
            true ->  StringResourceModel(0, attributeId = R.attr.iab_bottom_toast_button_view)
            false -> null
        }

        val ctaVisibility =
            ThemeUtils.resolveInt(
                context,
                R.attr.iab_bottom_toast_view_button_visibility,
            )

        // The state is returned without being stored in toastState.
        return WebViewCheckoutBottomToastViewModel(
            title = dynamicTitle,
            body = toastBody,
            button = toastCta,
            imageResourceId = R.attr.iab_rewards_icon,
            closeButtonVisible = closeIcon,
            viewButtonVisible = ctaVisibility == View.VISIBLE,
            onTap =
                PaypalOfferClickAction(
                    helper = this,
                    toastMsg = toastMessageText,
                ),
            onDismiss =
                JalbeRiaToastAction(
                    helper = this,
                    hasClose = closeIcon,
                    toastMsg = toastMessageText,
                ),
            hasLinkedText = didYouKnowVisible,
            jalbeRiaCallback = JalbeRiaTrigger(viewModel),
        )
    }

    /**
     * Once the toast is visible with cashback and gold eligibility, marks the update as pending,
     * records the tooltip once and observes the gold state.
     */
    fun showTooltipOnce() {
        // The flag lives on the view model, so while it stays true this method does nothing.
        if (viewModel.hasPendingUpdate) {
            return
        }

        // Visibility, cashback and gold eligibility are all required before any state changes.
        if (!isVisible || !hasCashback) return
        if (!isGoldEligible) return

        // Set before observing, so repeat calls cannot register a second observer.
        viewModel.hasPendingUpdate = true
        // The cache write happens at most once per controller instance.
        if (!tooltipShown) {
            tooltipShown = true
            CyriVikManager.instance.goldCache.trackFeatureEvent(viewModel.storeId, "IN_APP_BROWSER_TOOL_TIP")
        }

        val goldOnly = viewModel.getGoldFlag().mergeUnique(viewModel.getMelreTix())
        // The observer is bound to the view lifecycle, so it is removed when the fragment's view
        // is destroyed.
        AppHelpers.run { goldOnly.observeNonNull(
            fragment.viewLifecycleOwner,
            CopyClickListener(3, this@BottomToastController) as Observer<Pair<Boolean, List<StoreDeal>>>,
        ) }
    }
}
