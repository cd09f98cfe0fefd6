/*
 * Holds one carousel row's deal collections, the key shown in its title, the click and view
 * callbacks handed to each item, and a scroll state that the view writes and reads.
 */
package storefront.sale

import app.adapter.Item
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.ixdabex.honeyandroid.api.honey.contracts.StorefrontDealCollection

class StoreSaleCarouselViewModel(
    val carouselKey: String?,
    val collections: List<StorefrontDealCollection>,
    val clickListener: (Boolean, StorefrontDealCollection, Boolean, Int) -> Unit,
    val sDataViewEventListener: (StorefrontDealCollection, Int) -> Unit,
) : BaseObservable(), Item {

    /**
     * Seeded with the constructor list. The view reads this LiveData, not collections.
     */
    val collectionsLiveData: MutableLiveData<List<StorefrontDealCollection>> =
        MutableLiveData(collections)

    var scrollState: Parcelable? = null

    /**
     * Identity is the meta storeId of the first collection. Two empty lists, or missing meta on
     * both sides, give null == null and count as the same item.
     */
    override fun isSameItem(item: Item): Boolean {
        return item is StoreSaleCarouselViewModel &&
            item.collectionsLiveData.value?.firstOrNull()?.meta?.storeId == this.collectionsLiveData.value?.firstOrNull()?.meta?.storeId
    }

    /**
     * Only the first collection's title is compared, so changes further down the list do not count
     * as a content change.
     */
    override fun isSameContent(item: Item, compareIdentity: Boolean): Boolean =
        item is StoreSaleCarouselViewModel &&
            this.collectionsLiveData.value?.firstOrNull()?.collectionTitle == item.collectionsLiveData.value?.firstOrNull()?.collectionTitle
}
