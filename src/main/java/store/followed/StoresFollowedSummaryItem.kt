/*
 * Summarises a followed-stores list for the header card: store count, first two stores, plural
 * count text and empty flags. A null list counts as zero stores.
 */
package store.followed

import app.adapter.Item
import app.ui.common2.PluralResourceModel
import app.ui.common2.StringResourceModel
import com.ixdabex.honeyandroid.R
import stores.followed.SimpleStoresFollowed

class StoresFollowedSummaryItem(
    storesFollowed: List<SimpleStoresFollowed>?,
    val onClick: (() -> Unit)?,
) : androidx.databinding.BaseObservable(), Item {

    constructor() : this(
        storesFollowed = null,
        onClick = null,
    )

    val count = storesFollowed?.size ?: 0
    val firstStore = storesFollowed?.firstOrNull()
    /**
     * Guarded by count, so a one-store list yields null instead of an index error.
     */
    val secondStore = if (count > 1) storesFollowed?.get(1) else null
    val followedCountText = PluralResourceModel(R.plurals.stores_followed_count, count)
    val hasStores2 = count > 0
    val isEmpty = count == 0
    val headerMessage = StringResourceModel(R.string.stores_followed_header_message)

    override fun isSameItem(item: Item): Boolean =
        item is StoresFollowedSummaryItem

    /**
     * Content compares only the count, so two different lists of equal size count as unchanged.
     */
    override fun isSameContent(item: Item, sameContent: Boolean): Boolean =
        item is StoresFollowedSummaryItem && item.count == count
}
