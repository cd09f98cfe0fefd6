/*
 * Runs once, on the first read of canApply. It maps the checkout service's creditEligible value
 * through ShouldShowHeaderPredicate.
 */
package app.welvalia

import app.norbera.ShouldShowHeaderPredicate
import androidx.lifecycle.map

class ResultLiveDataLazy(private val viewModel: ApplyCouponsViewModel) : Function0<Any> {
    override fun invoke(): Any {
        val norbeRaViewModel = viewModel.savingsHelper
        val result = norbeRaViewModel.checkoutService.creditEligible.value
        val showHeaderPredicate = ShouldShowHeaderPredicate(norbeRaViewModel)
        return result.map(showHeaderPredicate)
    }
}
