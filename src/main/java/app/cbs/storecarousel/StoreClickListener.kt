/*
 * Reports a store click to the carousel's current callback through onPageRefreshed, pairing the
 * clicked store's id with the index fixed at construction.
 */
package app.cbs.storecarousel

import app.callbacks.CarouselType
import cashback.model.CashBackStore
import cashback.model.CashBackStoreItem

internal class StoreClickListener (
    private val carousel: StoreCarouselView,
    private val storeIndex: Int
) : Function1<CashBackStore, Unit> {
    override fun invoke(selectedStore: CashBackStore) {
        carousel.callback?.onPageRefreshed(CashBackStoreItem(selectedStore.storeId, storeIndex), CarouselType.CAROUSEL)
    }
}
