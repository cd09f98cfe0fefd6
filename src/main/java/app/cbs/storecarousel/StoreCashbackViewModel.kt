/*
 * Item model for a carousel store card, built from one CashBackStore, where the ALL store marks
 * the placeholder. For diffing, cards with the same logo URL count as the same item, and the same
 * store id means unchanged content, whatever their positions.
 */
package app.cbs.storecarousel

import app.adapter.Item
import app.callbacks.CarouselListener
import app.callbacks.CarouselType
import cashback.model.CashBackStore

class StoreCashbackViewModel(
    val store: CashBackStore,
    val position: Int,
    val callback: CarouselListener?,
    val source: CarouselType,
    val onClick: (CashBackStore) -> Unit,
) : Item {
    val isPlaceholder: Boolean = (store == CashBackStore.ALL)

    val cashbackOffer = store.cashbackOffer

    val storeName = store.logoUrl

    override fun isSameItem(item: Item): Boolean =
        (item is StoreCashbackViewModel && item.storeName == storeName)

    override fun isSameContent(item: Item, isTheSame: Boolean): Boolean =
        (item is StoreCashbackViewModel && item.store.storeId == store.storeId)

}
