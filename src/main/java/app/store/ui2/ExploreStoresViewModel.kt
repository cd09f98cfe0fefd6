package app.store.ui2

import androidx.databinding.BaseObservable
import app.adapter.Item
import com.ixdabex.honeyandroid.api.honey.model.Store

class ExploreStoresViewModel(
    val stores: List<Store>,
    val sectionId: String? = null,
    val onStoreClick: (Store, position: Int) -> Unit,
    val onStoreSecondaryClick: (Store, position: Int) -> Unit,
    val isSearchRelated: Boolean = false
) : BaseObservable(), Item {
    /**
     * Two items are the same item only when their whole store lists are equal.
     */
    override fun isSameItem(other: Item) = other is ExploreStoresViewModel && other.stores == this.stores

    override fun isSameContent(other: Item, contentOnly: Boolean): Boolean {
        // Content compares only the storeId of the first store of each list; if both are null, they count
        // as equal.
        return other is ExploreStoresViewModel &&
                other.stores.firstOrNull()?.storeId == this.stores.firstOrNull()?.storeId
    }

}
