package app.carousel

import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.ixdabex.honeyandroid.api.honey.model.CarouselCardItem
import app.adapter.Item

class CarouselViewModel(val titleResId: Int?, val cardItems: List<CarouselCardItem>,val onCardClick: (CarouselCardItem) ->Unit): BaseObservable(),
    Item {
    /**
     * Written by CarouselView.onRecycled and read on the next bind.
     */
    var scrollState: Parcelable? = null;

    val cardItemsLive = MutableLiveData(cardItems)
    /**
     * Only the first card ids are compared, so [a, b] and [a, c] count as equal, and so do two
     * empty lists.
     */
    override fun isSameContent(item: Item, samePosition: Boolean): Boolean {
        return if (item is CarouselViewModel) {
            val thisFirst = cardItemsLive.value?.firstOrNull()?.id
            val otherFirst = item.cardItemsLive.value?.firstOrNull()?.id
            thisFirst == otherFirst
        } else false
    }

    override fun isSameItem(item: Item): Boolean = item is CarouselViewModel
}
