package rewards.carousel.item

import androidx.annotation.DrawableRes
import app.adapter.Item
import app.ui.common2.StringResourceModel

/** One tile of the rewards carousel: an icon and its message. */
data class CarouselItem(@DrawableRes val icon: Int, val message: StringResourceModel) : Item {
    override fun isSameItem(item: Item): Boolean = item is CarouselItem && item.icon == icon

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean = item == this
}
