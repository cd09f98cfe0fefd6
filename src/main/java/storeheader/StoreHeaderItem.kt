package storeheader

import app.adapter.Item
import app.store2.SearchStoreFragment

/** One store of the stores tab's paged list; [followed] is the state the row shows. */
class StoreHeaderItem(val store: SearchStoreFragment, val position: Int, var followed: Boolean) : Item {
    override fun isSameItem(item: Item): Boolean = item is StoreHeaderItem && item.store.storeId == store.storeId

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean =
        item is StoreHeaderItem && item.store == store && item.followed == followed
}
