/*
 * Declares the five event-reporting calls that AbstractAnalyticsTracker implements. Their action
 * and context types are that class's nested enums and marker classes.
 */
package app.savings.analytics

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewGoldBonus

interface InteractionTracker {
    fun trackCouponClick(action: AbstractAnalyticsTracker.CouponAction, couponCodes: List<String>?, source: AbstractAnalyticsTracker.CouponSource)
    fun trackSavingsInteraction(action: AbstractAnalyticsTracker.SavingsAction)
    fun trackRewardsInteraction(action: AbstractAnalyticsTracker.RewardsAction)
    fun trackDrawerInteraction(action: AbstractAnalyticsTracker.DrawerAction, currentTab: AbstractAnalyticsTracker.DrawerTab)
    /**
     * This is the only call with no store tie-in; the implementation emits it without looking up
     * the current store.
     */
    fun trackToastInteraction(
        bonus: WebViewGoldBonus,
        interactionType: AbstractAnalyticsTracker.InteractionType,
        variantType: AbstractAnalyticsTracker.VariantType,
        body: String,
        ctaType: AbstractAnalyticsTracker.CtaType,
        dac: Boolean,
        userInitiated: Boolean,
        maxCoupons: Int,
        couponCount: Int
    )
}
