package app.ui.collections

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment.NavigateHandler
import com.ixdabex.honeyandroid.ui.model.ExploreCollection

/**
 * Wrapper for explore collection cards.
 */
class ExploreCollectionItem(
    val collection: ExploreCollection,
    val onCollectionClick: NavigateHandler
) : Item, BaseObservable () {

    val collectionState = MutableLiveData(collection)

    val titleState = MutableLiveData(collection.title)

    /**
     * Uses the store of the first product. The value is "" when there are no products or no store
     * name.
     */
    val storeNameState = MutableLiveData<String>(collection.products?.getOrNull(0)?.store?.name ?: "")

    val descriptionState = MutableLiveData(collection.preface)

    val imageState = MutableLiveData(collection.imageUrl)

    /** The logo of the store that storeNameState names. */
    val iconState = MutableLiveData(collection.products?.getOrNull(0)?.store?.logoUrl)

    /**
     * Items with the same title count as the same item. Content counts as equal when the store
     * name, icon, description, image and products match; strict is ignored.
     */
    override fun isSameItem(h: Item): Boolean = h is ExploreCollectionItem && h.titleState.value == this.titleState.value

    override fun isSameContent(h: Item, strict: Boolean): Boolean = h is ExploreCollectionItem && h.storeNameState.value == this.storeNameState.value &&
        h.iconState.value == this.iconState.value && h.descriptionState.value == this.descriptionState.value &&
        h.imageState.value == this.imageState.value && h.collection.products == this.collection.products

}
