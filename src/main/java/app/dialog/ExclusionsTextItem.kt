/*
 * List item for a title resource id and a click callback. All such items count as the same item,
 * and their content matches when the title ids are equal.
 */
package app.dialog

import androidx.databinding.BaseObservable
import app.adapter.Item

@Suppress("UndocumentedPublicClass")
class ExclusionsTextItem(
    val titleResId: Int,
    val onClick: (String?) -> Unit
) : BaseObservable(), Item {

    val subtitle: String? = null
    override fun isSameContent(otherItem: Item, samePosition: Boolean) = (otherItem as ExclusionsTextItem).titleResId == titleResId

    override fun isSameItem(otherItem: Item) = otherItem is ExclusionsTextItem
}
