/*
 * Stores a tapped deal as the view model's selected deal, replacing the previous selection.
 */
package app.store.coupons

import app.store2.StoreDealFragment

class StoreDealObserver(private val viewModel: StoreCouponsViewModel) :
    (StoreDealFragment) -> Unit {
    override fun invoke(storeDeal: StoreDealFragment) {
        viewModel.selectedDealLiveData.value = storeDeal
    }
}
