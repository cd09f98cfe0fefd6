/*
 * A labelled list entry carrying a click callback, where two entries match as item and as content
 * whenever their labels are equal.
 */
package profilelist

import androidx.databinding.BaseObservable
import app.adapter.Item

class ChoiceItem(
    val label: String,
    val onClick: () -> Unit
) : BaseObservable(), Item {
    override fun isSameItem(item: Item) = item is ChoiceItem && item.label == label

    /**
     * The flag argument is ignored, so content equality is label equality.
     */
    override fun isSameContent(item: Item, flag: Boolean): Boolean {
        return item is ChoiceItem && item.label == label
    }
}
