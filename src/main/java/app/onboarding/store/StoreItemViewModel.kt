/*
 * List item for a followed store with a live selection flag. Its identity is the store id and its
 * content is the name and logo. Diffing copies the selection onto the matching item.
 */
package app.onboarding.store

import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import stores.followed.SimpleStoresFollowed

class StoreItemViewModel(
    val store: SimpleStoresFollowed,
    isInitiallySelected: Boolean,
    val onClick: (StoreItemViewModel) -> Unit
) : Item {

    @JvmField
    val selectedLive = MutableLiveData(
        isInitiallySelected
    )

    /**
     * Same object as selectedLive, so writes through either one are shared.
     */
    val selected = selectedLive

    override fun isSameItem(item: Item): Boolean {
        if (item !is StoreItemViewModel) {
            return false
        }

        return item.store.storeId == store.storeId
    }

    /**
     * Contents are the store name and logo. sameByDefault is ignored.
     */
    override fun isSameContent(item: Item, sameByDefault: Boolean): Boolean {
        return if (item !is StoreItemViewModel) {
            false
        } else store.storeName == item.store.storeName
                && store.storeLogoUrl == item.store.storeLogoUrl
    }

    override fun onSameItem(item: Item) {
        if (item is StoreItemViewModel) {
            // Copies this item's current selection onto the item passed in, so the choice survives
            // the list update.
            item.selectedLive.value = selectedLive.value
        }
    }
}
