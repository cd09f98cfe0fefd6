/*
 * Wraps one explore collection as a carousel list item, keeping it in LiveData beside a timestamp
 * formatted once at construction. Diffing identifies items by collection id and compares content
 * by title. A matched item passes its horizontal scroll position on, so the carousel view can
 * restore it on bind.
 */
package app.explore2

import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.adapter.Item
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import util.ThemeUtils
import java.util.Date

class ExploreCarouselItem(
    val collection: ExploreCollection,
    val showOffers: Boolean,
    val onItemClick: (NavDirections) -> Unit
) : BaseObservable(), Item {

    var scrollState: Parcelable? = null
    val collectionLiveData = MutableLiveData(collection)
    val timestampLiveData = MutableLiveData(ThemeUtils.formatDate(Date()))

    override fun isSameContent(otherItem: Item, samePosition: Boolean): Boolean {
        return if (otherItem is ExploreCarouselItem) {
            // Only titles are compared and samePosition is ignored; two null collections or two
            // null titles count as equal.
            collectionLiveData.value?.title == otherItem.collectionLiveData.value?.title
        } else false
    }

    override fun isSameItem(otherItem: Item): Boolean {
        return if (otherItem is ExploreCarouselItem) {
            collectionLiveData.value?.collectionId == otherItem.collectionLiveData.value?.collectionId
        } else false
    }

    override fun onSameItem(otherItem: Item) {
        val exploreCarouselItem = if (otherItem is ExploreCarouselItem) otherItem else null
        // The scroll state moves from this item onto the other one, and bind later restores it
        // from whichever item it is given.
        exploreCarouselItem?.scrollState = scrollState
    }
}
