/*
 * Wraps a list and the formatted construction time in LiveData; any two are the same item, and
 * content matches when their list values are equal.
 */
package app.listitems

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import util.ThemeUtils
import java.util.Date

class TimedListItem(list: ArrayList<*>) : BaseObservable(), Item {
    val items = MutableLiveData(list)
    val timestamp = MutableLiveData(ThemeUtils.formatDate(Date()))

    override fun isSameItem(item: Item) = item is TimedListItem
    override fun isSameContent(item: Item, selected: Boolean) =
        item is TimedListItem && item.items.value == items.value
}
