/*
 * Builds LiveData for a store checkout screen from a CheckoutState and a StoreService's store. A
 * title string set through title becomes a content-description StringResourceModel. The store
 * becomes a header through buildHeader with the offline flag, and that header then yields an
 * enabled flag. The getters at the end re-expose these under the names the screen reads. The three
 * functions post events to CheckoutState's flows.
 */
package app.storeui

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.norbera.StoreService
import app.store.cashback.buildHeader
import app.text.StringResourceModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store

class StoreViewModel(storeService: StoreService, isOffline: Boolean) {

    private class CheckoutTitleMapper : Function<String, Any?> {
        override fun apply(input: String): Any? {
            return StringResourceModel(R.string.iab_checkout_title_content_description, input)
        }
    }

    private class StoreAvailabilityMapper(private val isOffline: Boolean) : Function<Store, Any?> {
        override fun apply(input: Store): Any? {
            return input.buildHeader(isOffline)
        }
    }

    private class IsEnabledMapper : Function<Any?, Any?> {
        override fun apply(input: Any?): Any? {
            // Expects the header to be a StringResourceModel. The result is true exactly when its
            // attributeId is not 0.
            return (input as StringResourceModel).attributeId != 0
        }
    }

    val checkoutState = CheckoutState()
    val progressBelowHundredData: LiveData<Boolean> = checkoutState.progressBelowHundred

    /**
     * These fields re-expose CheckoutState under other names: submitEnabledData is the submitting
     * flag, loadingData is formEnabled, and busyData is the progress percentage.
     */
    val submitEnabledData: LiveData<Boolean> = checkoutState.submittingAlias

    val loadingData: LiveData<Boolean> = checkoutState.formEnabledAlias

    val busyData: LiveData<Int> = checkoutState.progressPercentAlias

    private val titleSource = MutableLiveData<String>()
    private val titleSourceAlias = titleSource

    /**
     * Recomputes whenever title is set, wrapping the new string into the checkout
     * content-description resource.
     */
    val checkoutTitle: LiveData<Any?> = titleSourceAlias.map(CheckoutTitleMapper()::apply)

    val storeAvailability: LiveData<Any?> = storeService.store.map(StoreAvailabilityMapper(isOffline)::apply)

    val checkoutEnabled: LiveData<Any?> = storeAvailability.map(IsEnabledMapper()::apply)

    // The names the checkout screen reads.
    val titleLive: LiveData<String> get() = titleSource
    /** The toolbar title, set from the store's name. */
    val title: MutableLiveData<String> get() = titleSource
    val titleSmallLive get() = checkoutTitle
    val titleVisibleLive get() = busyData
    val goldLive get() = storeAvailability
    @Suppress("UNCHECKED_CAST")
    val goldLargeLive get() = checkoutEnabled as LiveData<Boolean>
    val progressVisibleLive get() = progressBelowHundredData
    val navigationFlows get() = checkoutState
    val canGoBack get() = checkoutState.canGoBack
    val canGoForward get() = checkoutState.canGoForward

    /**
     * tryEmit returns whether the event was taken. Because of CheckoutState's one-slot extra
     * buffer, it does not suspend. This event arrives on the flow exposed as back.
     */
    fun navBackVisitedStores() = checkoutState.submitFlow.tryEmit(true)
    /**
     * Emits 0 on the progress flow, which CheckoutState exposes as forward.
     */
    fun navForwardVisitedStores() = checkoutState.progressFlow.tryEmit(0)
    /**
     * This event arrives on the form flow, which CheckoutState exposes as reload.
     */
    fun clearFollowStatus() = checkoutState.formFlow.tryEmit(true)
}
