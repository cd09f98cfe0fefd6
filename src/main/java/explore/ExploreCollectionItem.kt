/*
 * Wraps an explore collection for a list adapter together with its navigation callback and page
 * LiveData, and adds a pageIndex LiveData of its own.
 */
package explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.adapter.Item
import com.ixdabex.honeyandroid.ui.model.ExploreCollection

class ExploreCollectionItem(
    val collection: ExploreCollection,
    val onCollectionClick: (NavDirections) -> Unit,
    val pageLiveData: LiveData<Int>
) : Item {
  val title = collection.collectionId
  /**
   * Starts empty. The carousel view observes it and reads it, with 0 as the default.
   */
  val pageIndex: MutableLiveData<Int> = MutableLiveData()

  /**
   * Matches only another collection item with the same collection id.
   */
  override fun isSameItem(item: Item): Boolean = item is ExploreCollectionItem && item.title == title

  /**
   * The flag is ignored, and content counts as the same whenever the collection ids match.
   */
  override fun isSameContent(item: Item, flag: Boolean): Boolean {
    if (item is ExploreCollectionItem) {
      return item.title == title
    } else return false
  }
}
