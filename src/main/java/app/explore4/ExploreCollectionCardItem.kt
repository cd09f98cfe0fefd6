/*
 * List item for a collection card. It holds the collection, a navigation handler, and LiveData for
 * the title and preface that ExploreHomeHeaderView may overwrite. collectionId comes from the
 * collection recipe, but isSameContent compares collection.collectionId instead.
 */
package app.explore4

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment.NavigateHandler
import com.ixdabex.honeyandroid.ui.model.ExploreCollection

class ExploreCollectionCardItem(
    val collection: ExploreCollection,
    val onClick: NavigateHandler
) : BaseObservable(), Item {

    val collectionId: String = collection.collectionRecipe.collectionRecipeId

    val titleLive = MutableLiveData<String>(collection.title)
    val subtitleLive = MutableLiveData<String>(collection.preface)

    override fun isSameItem(otherItem: Item): Boolean = otherItem is ExploreCollectionCardItem

    override fun isSameContent(otherItem: Item, contentsMatch: Boolean) =
            otherItem is ExploreCollectionCardItem && collection.collectionId == otherItem.collection.collectionId
}
