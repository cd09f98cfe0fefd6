package app.explore4

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import com.ixdabex.honeyandroid.ui.model.ExploreCollection

class ExploreCollectionItem(val collection: ExploreCollection) : BaseObservable(), Item {
    val collectionId: String = collection.identifier.value
    val description: String? = collection.iconUrl
    val titleLive = MutableLiveData<String>(collection.title)
    val subtitleLive = MutableLiveData<String>(collection.subtitle)

    /**
     * Contents always count as equal, so a matching item is never redrawn by the diff.
     */
    override fun isSameItem(otherItem: Item): Boolean = true
    /**
     * Identity is collection.id, not collectionId.
     */
    override fun isSameContent(otherItem: Item, contentsMatch: Boolean) =
        otherItem is ExploreCollectionItem && otherItem.collection.id == collection.id
}
