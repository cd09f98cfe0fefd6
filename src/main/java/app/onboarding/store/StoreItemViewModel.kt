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
     * Same LiveData instance as selectedLive, not a copy.
     */
    val selected = selectedLive

    override fun isSameItem(item: Item): Boolean {
        if (item !is StoreItemViewModel) {
            return false
        }

        // Selection state is left out, so toggling it keeps contents equal.
        return store.storeName == item.store.storeName
                && store.storeLogoUrl == item.store.storeLogoUrl
    }

    /**
     * Identity is the store id alone. sameByDefault is ignored.
     */
    override fun isSameContent(item: Item, sameByDefault: Boolean): Boolean {
        return if (item !is StoreItemViewModel) {
            false
        } else item.store.storeId == store.storeId
    }

    override fun onSameItem(item: Item) {
        // Only acts when the target is also a StoreItemViewModel. Other items are left untouched.
        if (item is StoreItemViewModel) {
            item.selectedLive.value = selectedLive.value
        }
    }
}
