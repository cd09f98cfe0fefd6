/*
 * On each invoke, signals a reload through the view model's live data.
 */
package app.store.coupons

class RetrySignalEmitter(private val viewModel: StoreCouponsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reloadSignalLiveData.value = Unit
    }
}
