/*
 * Represents the followed-stores empty state as an adapter item; every instance matches any other
 * in identity and content.
 */
package store.followed

import androidx.lifecycle.MutableLiveData
import app.adapter.Item

class EmptyStoresFollowedItem : androidx.databinding.BaseObservable(), Item {

    val showEmpty = MutableLiveData(true)

    override fun isSameItem(item: Item): Boolean =
        item is EmptyStoresFollowedItem

    override fun isSameContent(item: Item, sameContent: Boolean): Boolean =
        item is EmptyStoresFollowedItem
}
