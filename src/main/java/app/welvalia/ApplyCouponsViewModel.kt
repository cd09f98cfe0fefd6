/*
 * Backs one list item that starts coupon testing and exposes its state as LiveData. applyCoupons
 * marks the pending request on the checkout flags, starts testing through the helper's checkout
 * service and logs either the rerun or the first-run click. loadingState mirrors the helper's
 * testing flag, and uiState maps that flag to a label. canApply and applyCouponsState are built
 * lazily by helper classes that read this object back, so all fields must be set before either is
 * first read.
 */
package app.welvalia

import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import app.checkout.observers.FSRunMetadata as FsRunMetadata
import app.checkout.observers.StoreCheckoutViewModel
import app.savings.analytics.AbstractAnalyticsTracker
import app.norbera.WebViewNorbeRaViewModel
import app.text.PluralResourceModel
import androidx.lifecycle.map
import com.ixdabex.honeyandroid.R

class ApplyCouponsViewModel(webViewCheckoutViewModel: StoreCheckoutViewModel, onForceStop: Function0<Unit>?) : Item {

    /**
     * Compared with System.currentTimeMillis(), so it holds epoch milliseconds; while it is null,
     * updateTestedTimeAgo does nothing.
     */
    var startTime: Long? = null
    val checkoutViewModel = webViewCheckoutViewModel
    val callback: Function0<Unit>? = onForceStop
    val savingsHelper = WebViewNorbeRaViewModel(webViewCheckoutViewModel.webViewCheckoutService)
    val pendingRequest = webViewCheckoutViewModel.checkoutFlags

    val loadingState = savingsHelper.isTesting

    val uiState = loadingState.map(
        ApplyCodesMapper::apply
    )

    val statusEvent = MutableLiveData<PluralResourceModel?>(null)
    val statusLiveData: MutableLiveData<PluralResourceModel?> = statusEvent

    init {
        // The mapped result is not kept.
        statusLiveData.map(
            ApplyEnabledMapper(this)::apply
        )
    }

    fun hasValidSavings(): Boolean {
        val findSavingsResultModel = checkoutViewModel.checkoutFlags.findSavingsResult().value
        // A result that exists but was cancelled does not count as valid savings.
        return findSavingsResultModel != null && !findSavingsResultModel.result.isCancelled
    }

    val canApply: Lazy<Any> = lazy(ResultLiveDataLazy(this))

    fun applyCoupons(metadata: FsRunMetadata?) {
        pendingRequest.runMetadata = metadata
        pendingRequest.isRequested = true

        savingsHelper.run {
            checkoutService.startTesting(null)
            val result = checkoutViewModel.checkoutFlags.findSavingsResult().value
            val bestCoupon = result?.result?.bestCoupon
            // The rerun action is chosen when an earlier result already has a best coupon.
            val action = if (bestCoupon != null) {
                AbstractAnalyticsTracker.SavingsAction.CLICK_RERUN_APPLY_COUPONS
            } else {
                AbstractAnalyticsTracker.SavingsAction.CLICK_APPLY_COUPONS
            }

            checkoutViewModel.analyticsHookRepository.trackSavingsInteraction(action)
        }
    }

    val dealLiveData = savingsHelper.resultLive

    val applyCouponsState = lazy(CouponStateLiveData(this))

    fun updateTestedTimeAgo() {
        startTime?.let { startTime ->
            var mins = ((System.currentTimeMillis() - startTime) / 1000 / 60)
            if (mins <= 0) {
                mins = 1L
            }
            statusEvent.setValue(PluralResourceModel(R.plurals.tested_time_ago, 0, mins.toInt()))
        }
    }

    /**
     * Any two instances count as the same item; an item of another type is not (the list diffs it against every type).
     */
    override fun isSameItem(other: Item): Boolean {
        if (other !is ApplyCouponsViewModel) return false
        return true
    }

    override fun isSameContent(other: Item, withPayloads: Boolean): Boolean = other is ApplyCouponsViewModel
}
