/*
 * Any two ThickDividerItems are the same item, but their content counts as unchanged only when
 * selfChanged is true.
 */
package app.ui.divider

import androidx.databinding.BaseObservable
import app.adapter.Item

class ThickDividerItem: BaseObservable(), Item {
    override fun isSameContent(item: Item, selfChanged: Boolean): Boolean {
        return item is ThickDividerItem && selfChanged
    }

    override fun isSameItem(item: Item): Boolean {
        return item is ThickDividerItem
    }
}
