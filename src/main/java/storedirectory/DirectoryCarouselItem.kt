package storedirectory

import app.adapter.Item
import com.ixdabex.honeyandroid.api.honey.model.CarouselCardItem

/** The directory page cards (gold, high coupon success, sales) of the stores tab. */
data class DirectoryCarouselItem(val cards: List<CarouselCardItem>) : Item {
    override fun isSameItem(item: Item): Boolean = item is DirectoryCarouselItem

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean = item == this
}
