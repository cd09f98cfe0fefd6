/*
 * Posts Unit into the shared reloadSignalLiveData whenever invoked.
 */
package app.store.coupons

class ReloadSignalEmitter(private val viewModel: StoreCouponsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reloadSignalLiveData.value = Unit
    }
}
