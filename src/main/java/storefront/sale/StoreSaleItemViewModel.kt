/*
 * Wraps a single deal collection in LiveData, together with its index in the carousel and the
 * click and view callbacks passed down from the carousel view model.
 */
package storefront.sale

import app.adapter.Item
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.ixdabex.honeyandroid.api.honey.contracts.StorefrontDealCollection

class StoreSaleItemViewModel(
    storefrontDealCollection: StorefrontDealCollection,
    val position: Int,
    val clickListener: (Boolean, StorefrontDealCollection, Boolean, Int) -> Unit,
    val viewListener: (StorefrontDealCollection, Int) -> Unit
) : BaseObservable(), Item {
    val collectionLiveData: MutableLiveData<StorefrontDealCollection> = MutableLiveData(storefrontDealCollection)

    /**
     * Items match when their collections' meta storeId is equal. Two collections from the same
     * store in one carousel are treated as the same item, and null storeIds on both sides also
     * match.
     */
    override fun isSameItem(item: Item): Boolean {
        return item is StoreSaleItemViewModel &&
            collectionLiveData.value?.meta?.storeId == item.collectionLiveData.value?.meta?.storeId
    }

    /**
     * Only collectionTitle is compared; position and callbacks are ignored.
     */
    override fun isSameContent(item: Item, compareIdentity: Boolean): Boolean =
        item is StoreSaleItemViewModel &&
            collectionLiveData.value?.collectionTitle == item.collectionLiveData.value?.collectionTitle
}
