package app.store.coupons

import app.store2.StoreFragment

/**
 * Stores the flag first and the store second; main thread only.
 */
class DoubleGoldStateObserver(private val viewModel: StoreCouponsViewModel) :
    (Boolean, StoreFragment) -> Unit {
    override fun invoke(doubleGoldActive: Boolean, storeFragment: StoreFragment) {
        viewModel.doubleGoldStateLiveData.value = doubleGoldActive to storeFragment
    }
}
