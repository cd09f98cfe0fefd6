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
     * The whole card lists are compared, so [a, b] and [a, c] differ, while two empty lists
     * count as equal.
     */
    override fun isSameContent(item: Item, samePosition: Boolean): Boolean {
        return if (item is CarouselViewModel) {
            val thisCards = cardItemsLive.value
            val otherCards = item.cardItemsLive.value
            thisCards == otherCards
        } else false
    }

    override fun isSameItem(item: Item): Boolean = item is CarouselViewModel
}
