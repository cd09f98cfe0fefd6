/*
 * Holds one shared flow for each kind of store analytics event and registers every flow with
 * AnalyticsTracker when an instance is built. Most event payloads carry a StoreData built from the
 * store service's current store. onSavingsLinkPressed shows the path: it reads the current store,
 * drops the event if there is none, then emits the payload. Only the savings-link flow has a
 * buffer, so only it takes a non-suspending tryEmit; the others need a suspending emit.
 */
package app.savings.analytics

import app.norbera.StoreService
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import app.analytics.AnalyticsTracker

/**
 * Exposes store analytics events as shared flows.
 */
class StoreEventsViewModel(
    storeService: StoreService
) : AbstractAnalyticsTracker(storeService) {
    /**
     * These flows have no buffer or replay. emit suspends until subscribers take the value, and
     * tryEmit returns false if a subscriber cannot take it at once.
     */
    val launchEvents = MutableSharedFlow<LaunchData>()
    val screenShowEvents = MutableSharedFlow<ScreenShowData>()
    val couponPressedEvents = MutableSharedFlow<CouponPressedData>()
    val couponAppliedEvents = MutableSharedFlow<CouponAppliedData>()
    val notificationShownEvents = MutableSharedFlow<NotificationShownData>()
    val failedInteractionEvents = MutableSharedFlow<FailedCustomerInteractionOccurredData>()
    val incentiveEvents = MutableSharedFlow<IncentiveData>()
    /**
     * The unlimited extra buffer means tryEmit always succeeds here, however slowly collectors
     * consume.
     */
    val savingsLinkPressedEvents = MutableSharedFlow<SavingsLinkPressedData>(
        extraBufferCapacity = Channel.UNLIMITED
    )
    val savingsScreenShowEvents = MutableSharedFlow<SavingsScreenShowData>()
    /**
     * This flow and the six after it are typed Any, so they accept any payload with no
     * compile-time check.
     */
    val bannerClickEvents = MutableSharedFlow<Any>()
    val bannerShownEvents = MutableSharedFlow<Any>()
    val storeDetailsEvents = MutableSharedFlow<Any>()
    val storeSelectedEvents = MutableSharedFlow<Any>()
    val errorEvents = MutableSharedFlow<Any>()
    val cartEvents = MutableSharedFlow<Any>()
    val checkoutEvents = MutableSharedFlow<Any>()

    /**
     * Each new instance registers a fresh set of flows, because the flows are created per
     * instance.
     */
    init {
        AnalyticsTracker.register(launchEvents)
        AnalyticsTracker.register(screenShowEvents)
        AnalyticsTracker.register(couponPressedEvents)
        AnalyticsTracker.register(couponAppliedEvents)
        AnalyticsTracker.register(notificationShownEvents)
        AnalyticsTracker.register(failedInteractionEvents)
        AnalyticsTracker.register(incentiveEvents)
        AnalyticsTracker.register(savingsLinkPressedEvents)
        AnalyticsTracker.register(savingsScreenShowEvents)
        // These two flows are registered without keeping a reference.
        AnalyticsTracker.register(MutableSharedFlow<Any>())
        AnalyticsTracker.register(MutableSharedFlow<Any>())
        AnalyticsTracker.register(bannerClickEvents)
        AnalyticsTracker.register(bannerShownEvents)
        AnalyticsTracker.register(storeDetailsEvents)
        AnalyticsTracker.register(storeSelectedEvents)
        AnalyticsTracker.register(errorEvents)
        AnalyticsTracker.register(cartEvents)
        AnalyticsTracker.register(checkoutEvents)
    }

    fun currentStoreData(): StoreData? {
        // A null value gives null. A non-null value that is not a Store throws ClassCastException
        // from this cast.
        val currentStore = storeService.store.value as Store?

        if (currentStore != null) {
            // For example, a store with storeId "s1" and name "Shop" gives StoreData("s1",
            // "Shop").
            return StoreData(
                currentStore.storeId,
                currentStore.name
            )
        }
        return null
    }

    fun onSavingsLinkPressed(linkName: String) {
        // A press made while no store is current is dropped and never emitted.
        val store = currentStoreData() ?: return
        // tryEmit does not suspend, so this function can be called outside a coroutine.
        savingsLinkPressedEvents.tryEmit(
            SavingsLinkPressedData(linkName = linkName, store = store)
        )
    }

    data class LaunchData(
        val goldEnabled: Boolean,
        val store: StoreData,
    )

    data class ScreenShowData(
        val url: String,
        val loadTimeInMilliseconds: Long,
        val store: StoreData,
    )

    /**
     * source defaults to "webViewDrawer". A caller that omits it must pass store as a named
     * argument.
     */
    data class CouponPressedData(
        val couponCode: String,
        val source: String = "webViewDrawer",
        val store: StoreData,
    )

    data class CouponAppliedData(
        val discount: Float,
        val offerApplied: Boolean,
        val transactionAmount: Float,
        val store: StoreData,
    )

    data class NotificationShownData(
        val cta: String,
        val store: StoreData,
    )

    /**
     * screen defaults to "browser". As with source above, store must be named when screen is
     * omitted.
     */
    data class FailedCustomerInteractionOccurredData(
        val errorCode: Int,
        val errorDescription: String,
        val screen: String = "browser",
        val store: StoreData,
    )

    data class IncentiveData(
        val infoMessage: String,
        val store: StoreData,
    )

    data class SavingsScreenShowData(
        val couponCount: Int,
        val store: StoreData,
    )

    data class SavingsLinkPressedData(
        val linkName: String,
        val store: StoreData,
    )
}
