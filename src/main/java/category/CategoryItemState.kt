package category

import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import com.ixdabex.honeyandroid.api.honey.model.Category

/** One category tile of the updates onboarding; a click toggles [selected] and then calls [onClick]. */
class CategoryItemState(
    @JvmField val category: Category,
    @JvmField val onClick: (CategoryItemState) -> Unit
) : Item {
    @JvmField
    val selected = MutableLiveData(false)

    /** Same LiveData instance as selected. */
    val isFollowed = selected

    override fun isSameItem(item: Item): Boolean =
        item is CategoryItemState && item.category.normalizedCategoryId == category.normalizedCategoryId

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean =
        item is CategoryItemState && item.category == category
}
