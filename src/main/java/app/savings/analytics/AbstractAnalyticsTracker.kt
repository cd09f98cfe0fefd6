/*
 * Turns UI events from the savings drawer, coupon list, rewards links and a toast into typed event
 * records and publishes each kind on its own hot stream for subscribers to collect. Every track
 * method except trackToastInteraction first takes a snapshot of the current store through
 * currentStore and quietly drops the event when no store is set. Events go out with tryEmit on
 * shared flows that keep no replay and buffer one extra item. An event sent before anyone collects
 * is lost, and so is one sent while a collector still has a buffered item pending; the caller
 * never suspends. The nested enums carry Moshi names that match their value strings.
 */
package app.savings.analytics

import app.norbera.StoreService
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewGoldBonus
import com.squareup.moshi.Json
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Concrete subclasses only pass in the StoreService; all five streams, their emit methods and the
 * store lookup are defined here.
 */
abstract class AbstractAnalyticsTracker(
    val storeService: StoreService
) : InteractionTracker {

    /**
     * Unlike the other event records this one carries no store. The gold bonus is wrapped in
     * FindSavingsTracker's AnalyticsGoldBonus, so only its min, max and flat-fee fields travel
     * with the event.
     */
    data class ToastInteractionData(
        val goldBonus: FindSavingsTracker.AnalyticsGoldBonus,
        val interactionType: InteractionType,
        val variantType: VariantType,
        val variantBody: String,
        val ctaType: CtaType,
        val dac: Boolean,
        val userInitiated: Boolean,
        val maxCoupons: Int,
        val couponCount: Int
    )

    /**
     * With extraBufferCapacity = 1 and no replay, tryEmit succeeds without suspending while at
     * most one item is pending. A second event before a collector takes the first makes tryEmit
     * return false, and since that result is ignored here, the event is simply dropped.
     */
    private val drawerInteractions = MutableSharedFlow<DrawerInteractionData>(extraBufferCapacity = 1)
    /**
     * Read-only view handed to collectors so that only this class can emit; the same private-flow
     * and public-view pairing repeats for each stream below.
     */
    val drawerInteractionsFlow = drawerInteractions.asSharedFlow()

    private val rewardsInteractions = MutableSharedFlow<RewardsInteractionData>(extraBufferCapacity = 1)
    val rewardsInteractionsFlow = rewardsInteractions.asSharedFlow()

    private val savingsInteractions = MutableSharedFlow<SavingsInteractionData>(extraBufferCapacity = 1)
    val savingsInteractionsFlow = savingsInteractions.asSharedFlow()

    private val couponClicks = MutableSharedFlow<CouponClickData>(extraBufferCapacity = 1)
    val couponClicksFlow = couponClicks.asSharedFlow()

    private val toastInteractions = MutableSharedFlow<ToastInteractionData>(extraBufferCapacity = 1)
    val toastInteractionsFlow = toastInteractions.asSharedFlow()

    /**
     * The elvis return sits inside the constructor call, so when currentStore() is null the whole
     * method returns before CouponClickData is built and nothing is emitted. A null couponCodes
     * list is passed through unchanged.
     */
    override fun trackCouponClick(action: CouponAction, couponCodes: List<String>?, currentTab: CouponSource) {
        couponClicks.tryEmit(
            CouponClickData(
                action = action,
                coupon_code = couponCodes,
                source = currentTab,
                store = currentStore() ?: return
            )
        )
    }

    /**
     * Same skip-on-no-store rule as the coupon click: no store means no SavingsInteractionData is
     * created or emitted.
     */
    override fun trackSavingsInteraction(type: SavingsAction) {
        savingsInteractions.tryEmit(
            SavingsInteractionData(
                action = type,
                store = currentStore() ?: return
            )
        )
    }

    override fun trackRewardsInteraction(type: RewardsAction) {
        rewardsInteractions.tryEmit(
            RewardsInteractionData(
                action = type,
                store = currentStore() ?: return
            )
        )
    }

    override fun trackDrawerInteraction(action: DrawerAction, currentTab: DrawerTab) {
        drawerInteractions.tryEmit(
            DrawerInteractionData(
                action = action,
                currentTab = currentTab,
                store = currentStore() ?: return
            )
        )
    }

    /**
     * No store lookup happens here, so this event is emitted even when no store is set; the
     * WebViewGoldBonus is converted to its analytics wrapper at call time.
     */
    override fun trackToastInteraction(
        bonus: WebViewGoldBonus,
        interactionType: InteractionType,
        variantType: VariantType,
        body: String,
        ctaType: CtaType,
        dac: Boolean,
        userInitiated: Boolean,
        maxCoupons: Int,
        couponCount: Int
    ) {
        toastInteractions.tryEmit(
            ToastInteractionData(
                FindSavingsTracker.AnalyticsGoldBonus(bonus),
                interactionType,
                variantType,
                body,
                ctaType,
                dac,
                userInitiated,
                maxCoupons,
                couponCount
            )
        )
    }

    /**
     * These are plain abstract classes with object subtypes rather than enums or sealed classes,
     * so a when over them needs an else branch and matching is by object identity.
     */
    abstract class InteractionType {
        object ViewInteraction : InteractionType()
        object HoverInteraction : InteractionType()
        object ClickInteraction : InteractionType()
    }

    abstract class VariantType {
        object StandardVariant : VariantType()
        object ExperimentVariant : VariantType()
        object ControlVariant : VariantType()
    }

    abstract class CtaType {
        object NoCta : CtaType()
        object ApplyCta : CtaType()
        object LearnMoreCta : CtaType()
        object TermsCta : CtaType()
    }

    data class RewardsInteractionData(
        val action: RewardsAction,
        val store: AnalyticsStore
    )

    data class SavingsInteractionData(
        val action: SavingsAction,
        val store: AnalyticsStore
    )

    data class CouponClickData(
        val action: CouponAction,
        val coupon_code: List<String>?,
        val source: CouponSource,
        val store: AnalyticsStore
    )

    data class DrawerInteractionData(
        val action: DrawerAction,
        val currentTab: DrawerTab,
        val store: AnalyticsStore
    )

    /**
     * Copies storeId, name and couponCount out of the Store once, at construction, giving a
     * snapshot taken when the event is built. Equality and hashCode come from the wrapped store
     * alone because it is the only constructor property.
     */
    data class AnalyticsStore(private val store: Store) {
        val storeId = store.storeId
        val name = store.name
        val couponCount = store.couponCount
    }

    enum class CouponAction(val value: String) {
        @Json(name = "view")
        VIEW("view"),

        @Json(name = "copy")
        COPY("copy"),
    }

    enum class CouponSource(val value: String) {
        @Json(name = "webview_drawer")
        WEBVIEW_DRAWER("webview_drawer"),
    }

    enum class SavingsAction(val value: String) {
        @Json(name = "click_apply_coupons")
        CLICK_APPLY_COUPONS("click_apply_coupons"),

        @Json(name = "stop_applying_coupons")
        STOP_APPLY_COUPONS("stop_applying_coupons"),

        @Json(name = "continue_applying_coupons")
        CONTINUE_APPLY_COUPONS("continue_applying_coupons"),

        @Json(name = "stop_applying_coupons_confirmed")
        STOP_APPLYING_COUPONS_CONFIRMED("stop_applying_coupons_confirmed"),

        @Json(name = "click_rerun_apply_coupons")
        CLICK_RERUN_APPLY_COUPONS("click_rerun_apply_coupons"),

        @Json(name = "view_more_coupons")
        VIEW_MORE_COUPONS("view_more_coupons"),

        @Json(name = "click_return_to_checkout")
        CLICK_RETURN_TO_CHECKOUT("click_return_to_checkout")
    }

    enum class RewardsAction(val value: String) {
        @Json(name = "click_learn_more")
        CLICK_LEARN_MORE("click_learn_more"),

        @Json(name = "click_terms")
        CLICK_TERMS("click_terms")
    }

    enum class DrawerAction(val value: String) {
        @Json(name = "open")
        OPEN("open"),

        @Json(name = "tab_change")
        TAB_CHANGE("tab_change"),

        @Json(name = "close")
        CLOSE("close")
    }

    enum class DrawerTab(val value: String) {
        @Json(name = "savings")
        SAVINGS("savings"),

        @Json(name = "rewards")
        REWARDS("rewards")
    }

    /**
     * Reads storeService.store.value on every call and wraps it in a new AnalyticsStore. It
     * returns null when no store is set, which every track method except the toast one treats as a
     * reason to skip the event.
     */
    fun currentStore(): AnalyticsStore? {
        val store = storeService.store.value ?: return null

        return AnalyticsStore(store)
    }
}
