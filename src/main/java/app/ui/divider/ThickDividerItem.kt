package app.ui.divider

import androidx.databinding.BaseObservable
import app.adapter.Item

class ThickDividerItem: BaseObservable(), Item {
    /**
     * Matches another divider only when selfChanged is true.
     */
    override fun isSameItemAs(item: Item, selfChanged: Boolean): Boolean {
        return item is ThickDividerItem && selfChanged
    }

    override fun isContentSameAs(item: Item): Boolean {
        return item is ThickDividerItem
    }
}
