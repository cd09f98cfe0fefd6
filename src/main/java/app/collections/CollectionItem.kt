/*
 * Wraps one ExploreCollection as a list entry and exposes its link, preface and whether a link
 * exists as LiveData seeded once from the collection passed in. List diffing treats entries with
 * equal collection ids as the same item and entries with equal titles as unchanged. When an entry
 * is matched, its saved state is handed to the matching entry.
 */
package app.collections

import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import app.adapter.Item

/**
 * Shown as an entry whose identity follows the collection's id and whose content follows its
 * title.
 */
class CollectionItem(val collection: ExploreCollection, val isExpanded: Boolean, navigateHandler: ExploreV2Fragment.NavigateHandler) : BaseObservable(), Item {
    val onNavigate: (NavDirections) -> Unit = navigateHandler
    var savedState: Parcelable? = null
    val collectionLiveData: MutableLiveData<ExploreCollection> = MutableLiveData(collection)
    val linkLiveData: MutableLiveData<String?> = MutableLiveData(collection.link)
    val labelLiveData: MutableLiveData<String?> = MutableLiveData(collection.preface)
    /**
     * False for a null link, an empty link or one made only of whitespace.
     */
    val hasLinkLiveData: MutableLiveData<Boolean> = MutableLiveData(!collection.link.isNullOrBlank())
    /**
     * Two collections with the same id count as the same item.
     */
    override fun isSameItem(item: Item): Boolean {
        return item is CollectionItem &&
                item.collectionLiveData.value?.collectionId == collectionLiveData.value?.collectionId
    }

    /**
     * The expanded flag plays no part here, so a change to the link or preface alone still counts
     * as the same content.
     */
    override fun isSameContent(item: Item, expanded: Boolean): Boolean {
        return item is CollectionItem &&
                item.collectionLiveData.value?.title == collectionLiveData.value?.title
    }

    override fun onSameItem(item: Item) {
        (item as? CollectionItem)?.let {
            // Copies this entry's saved state onto the matched entry, so the other entry carries
            // forward whatever state was stored here.
            it.savedState = savedState
        }
    }
}
