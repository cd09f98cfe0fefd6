package explore.coupon

import androidx.databinding.BaseObservable
import app.adapter.Item
import app.repository.DoubleGoldStoreRepository
import com.ixdabex.honeyandroid.api.honey.model.StoreDeal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted

@Suppress("unused")
class ExploreCouponViewModel(
    val storeDeal: StoreDeal,
    val doubleGoldStoreRepository: DoubleGoldStoreRepository,
    scope: CoroutineScope
    ) : BaseObservable(), Item{
    // region Observables (DataBindings)
    //region Values
    val storeLogo = storeDeal.store?.logoUrl
    val storeName = storeDeal.store?.name
    val couponCode = storeDeal.code
    val dealDescription = storeDeal.description
    //endregion
    /**
     * Emits the store id paired with whether the store is a double gold store.
     */
    val couponFlow: Flow<Pair<String?, Boolean>>
    //endregion

    init {
        // A single emission of the store id, which may be null.
        val storeIdFlow = flowOf(storeDeal.store?.storeId)
        // shareIn runs the repository lookup in scope and replays its last value, so every tap's collector
        // shares one lookup instead of calling isDoubleGoldStore. combine then pairs the id with the double gold flag.
        couponFlow = combine(
            storeIdFlow,
            storeIdFlow.map { it != null && doubleGoldStoreRepository.isDoubleGoldActivated(it) }.shareIn(scope, SharingStarted.Lazily, replay = 1),
            ::Pair
        )
    }

    // Item
    override fun isSameContent(item: Item, samePosition: Boolean) : Boolean{
        item as ExploreCouponViewModel
        // Only the code and description are compared, so a change to the logo or name alone counts
        // as the same content.
        return storeDeal.code == item.storeDeal.code && storeDeal.description == item.storeDeal.description
    }
    /**
     * Items are matched by deal id alone.
     */
    override fun isSameItem( item : Item ) = item is ExploreCouponViewModel && storeDeal.dealId == item.storeDeal.dealId
}
