/*
 * Holds one card in LiveData and derives display streams from it for data binding. It also tells
 * list diffing which entries match.
 */
package app.carousel

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.livedata.map
import com.ixdabex.honeyandroid.api.honey.model.CarouselCardItem
import app.adapter.Item

class CarouselCardItemViewModel(
    cardItem: CarouselCardItem,
    val clickListener: (CarouselCardItem) -> Unit
): BaseObservable(), Item {
    val cardItemState = MutableLiveData(cardItem)
    val titleLive = cardItemState.map { it.imageResourceId }
    val subtitleLive = cardItemState.map { it.backgroundColorId }
    val valueLive = cardItemState.map { it.title }
    val footerLive = cardItemState.map { it.title }

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean = true

    /**
     * Two entries match only when both are card models with equal current card ids. Two null cards
     * also count as equal, since null equals null.
     */
    override fun isSameItem(item: Item): Boolean {
        if (item is CarouselCardItemViewModel) {
            return cardItemState.value?.id == item.cardItemState.value?.id
        }
        return false
    }
}
