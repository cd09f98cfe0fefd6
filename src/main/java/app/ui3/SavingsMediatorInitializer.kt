/*
 * Builds the MediatorLiveData behind the savings banner as a function object that is handed to
 * lazy. It wires four checkout view model sources, hasOffers, the gold flag, fullSheetEvent and
 * melreTix, to one recomputation. Any change in one of them reruns updateSavingsStatus, which
 * reads the current values of all four and writes a single status into the mediator.
 */
package app.ui3

import androidx.lifecycle.MediatorLiveData

class SavingsMediatorInitializer(private val bannerState: SavingsBannerState) : () -> MediatorLiveData<SavingsBannerState.SavingsStatus> {
    override fun invoke(): MediatorLiveData<SavingsBannerState.SavingsStatus> {
        // The sources are only observed while the mediator has an active observer.
        val mediator = MediatorLiveData<SavingsBannerState.SavingsStatus>()

        // melreTix is read by updateSavingsStatus and is added as a source here.
        mediator.addSource(bannerState.webViewCheckoutViewModel.webViewCheckoutService.hasOffers) { updateSavingsStatus(bannerState, mediator) }
        mediator.addSource(bannerState.webViewCheckoutViewModel.getGoldFlag()) { updateSavingsStatus(bannerState, mediator) }
        mediator.addSource(bannerState.webViewCheckoutViewModel.fullSheetEvent) { updateSavingsStatus(bannerState, mediator) }
        mediator.addSource(bannerState.webViewCheckoutViewModel.getMelreTix()) { updateSavingsStatus(bannerState, mediator) }

        return mediator
    }

    companion object {
        // Recomputes the banner status from the checkout view model's current values
        @JvmStatic
        fun updateSavingsStatus(bannerState: SavingsBannerState, mediator: MediatorLiveData<SavingsBannerState.SavingsStatus>) {
            // A null flag counts as false, and a missing melreTix list counts as 0.
            val isMerchantSavingsAvailable = bannerState.webViewCheckoutViewModel.webViewCheckoutService.hasOffers.value ?: false
            val isPriceProtectionAvailable = bannerState.webViewCheckoutViewModel.getGoldFlag().value ?: false

            var sawSheetFirst =  bannerState.webViewCheckoutViewModel.fullSheetEvent.value ?: false

            val melreTix = bannerState.webViewCheckoutViewModel.getMelreTix().value?.size ?: 0

            // For example, hasOffers true, gold flag false, fullSheetEvent false and three
            // melreTix gives SAVINGS_FOUND_UNREAD. The same flags with zero melreTix, or with the
            // sheet already seen, give SAVINGS_FOUND_READ. When both flags are false the result is
            // SAVINGS_NOT_FOUND, whatever the other two values are.
            when {
                isMerchantSavingsAvailable || isPriceProtectionAvailable -> {
                    if (sawSheetFirst || melreTix == 0) {
                        mediator.value = SavingsBannerState.SavingsStatus.SAVINGS_FOUND_READ
                    } else {
                        mediator.value = SavingsBannerState.SavingsStatus.SAVINGS_FOUND_UNREAD
                    }
                }
                else -> mediator.value = SavingsBannerState.SavingsStatus.SAVINGS_NOT_FOUND
            }
        }
    }

}
