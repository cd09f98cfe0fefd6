package app.welvalia

import app.norbera.ShouldShowHeaderPredicate
import bits.CollectionUtils

class ResultLiveDataLazy(private val viewModel: ApplyCouponsViewModel) : Function0<Any> {
    override fun invoke(): Any {
        val norbeRaViewModel = viewModel.savingsHelper
        val result = norbeRaViewModel.checkoutService.savingsLiveData
        val showHeaderPredicate = ShouldShowHeaderPredicate(norbeRaViewModel)
        // Built on first access to canApply, mapping the savings data through the header
        // predicate.
        return CollectionUtils.switchMap(result, showHeaderPredicate)
    }
}
