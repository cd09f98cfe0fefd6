/*
 * Wraps the double-gold flag and its store into one pair and stores it as the view model's current
 * double-gold state.
 */
package app.store.coupons

import app.store2.StoreFragment2

class DoubleGoldStateObserver(private val viewModel: StoreCouponsViewModel) :
    (Boolean, StoreFragment2) -> Unit {
    override fun invoke(doubleGoldActive: Boolean, storeFragment: StoreFragment2) {
        viewModel.doubleGoldStateLiveData.value = doubleGoldActive to storeFragment
    }
}
