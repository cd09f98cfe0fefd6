/*
 * Sends onLoadStarted to the carousel's current callback when clicked, ignoring the store passed
 * in.
 */
package app.cbs.storecarousel

import cashback.model.CashBackStore

internal class ViewAllClickListener(
    private val carousel: StoreCarouselView
) : Function1<CashBackStore, Unit> {
    override fun invoke(store: CashBackStore) {
        carousel.callback?.onLoadStarted()
    }
}
