package app.collections

import android.os.Parcelable
import androidx.databinding.a_2
import androidx.lifecycle.MutableLiveData
import androidx.navigation.o_2
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import app.adapter.Item

/**
 * Shown as an entry whose identity follows the collection's label and whose content follows its
 * title.
 */
class CollectionItem(val collection: ExploreCollection, val isExpanded: Boolean, navigateHandler: ExploreV2Fragment.NavigateHandler) : a_2(), Item {
    val onNavigate: (o_2) -> Unit = navigateHandler
    var savedState: Parcelable? = null
    val collectionLiveData: MutableLiveData<ExploreCollection> = MutableLiveData(collection)
    val linkLiveData: MutableLiveData<String?> = MutableLiveData(collection.link)
    val labelLiveData: MutableLiveData<String?> = MutableLiveData(collection.label)
    /**
     * Null, empty and whitespace-only links all give false.
     */
    val hasLinkLiveData: MutableLiveData<Boolean> = MutableLiveData(!collection.link.isNullOrBlank())
    /**
     * Two collections whose labels are both null count as the same item.
     */
    override fun isSameItem(item: Item): Boolean {
        return item is CollectionItem &&
                item.collectionLiveData.value?.label == collectionLiveData.value?.label
    }

    /**
     * Compares titles only; other fields and `expanded` never affect the result.
     */
    override fun isSameContent(item: Item, expanded: Boolean): Boolean {
        return item is CollectionItem &&
                item.collectionLiveData.value?.title == collectionLiveData.value?.title
    }

    /**
     * Only savedState carries over; the target's live data keeps its own values.
     */
    override fun copyStateTo(item: Item) {
        (item as? CollectionItem)?.let {
            it.savedState = savedState
        }
    }
}
