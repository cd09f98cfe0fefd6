/*
 * List item for a collection page header. description carries the collection's image URL, and the
 * LiveData start from the collection's title and preface.
 */
package app.explore4

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import com.ixdabex.honeyandroid.ui.model.ExploreCollection

class ExploreCollectionItem(val collection: ExploreCollection) : BaseObservable(), Item {
    val collectionId: String = collection.collectionId
    val description: String? = collection.imageUrl
    val titleLive = MutableLiveData<String>(collection.title)
    val subtitleLive = MutableLiveData<String>(collection.preface)

    /**
     * Any two ExploreCollectionItems count as the same item, so isSameContent decides whether
     * their contents match.
     */
    override fun isSameItem(otherItem: Item): Boolean = otherItem is ExploreCollectionItem
    /**
     * Identity is the collection id.
     */
    override fun isSameContent(otherItem: Item, contentsMatch: Boolean) =
        otherItem is ExploreCollectionItem && otherItem.collection.collectionId == collection.collectionId
}
