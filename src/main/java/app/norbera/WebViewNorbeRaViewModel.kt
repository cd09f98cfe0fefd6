/*
 * Exposes header state for a checkout web view: whether a find-savings run is testing, the run's
 * progress, and whether the header should show.
 */
package app.norbera

import androidx.lifecycle.map

class WebViewNorbeRaViewModel(
    val checkoutService: CheckoutViewModel
) {
    val isTesting =
        checkoutService.checkoutState.state.map(IsTestingPredicate)

    val resultLive = checkoutService.checkoutState.progress

    var isExpanded: Boolean = false
    var isDismissed: Boolean = false
    var lastOffset = 0f

    fun shouldShowHeader(): Boolean {
        val isEligibleForCredit = checkoutService.creditEligible.value.value ?: false
        val isTestingFlow = checkoutService.isTesting()
        val hasError = checkoutService.findSavingsError.value != null

        // Unset eligibility counts as false. The header shows when the user is eligible, a run is
        // testing or the view is expanded, and any find-savings error hides it.
        return (isEligibleForCredit || isTestingFlow || isExpanded) && !hasError
    }

    object IsTestingPredicate : Function1<FindSavingsViewModel.TestState, Boolean> {
        override fun invoke(p1: FindSavingsViewModel.TestState): Boolean {
            return p1 == FindSavingsViewModel.TestState.TESTING
        }
    }
}
