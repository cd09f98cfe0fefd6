package followedstores

import app.adapter.Item
import stores.followed.SimpleStoresFollowed

/** The signed-in user's followed stores, shown as one row on the stores tab. */
data class FollowedContentItem(val stores: List<SimpleStoresFollowed>) : Item {
    override fun isSameItem(item: Item): Boolean = item is FollowedContentItem

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean = item == this
}
