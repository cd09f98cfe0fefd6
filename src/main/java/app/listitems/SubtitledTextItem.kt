/*
 * Holds a title and subtitle in LiveData for a list row; rows match by current title value, and
 * any two report equal content.
 */
package app.listitems

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.adapter.Item

class SubtitledTextItem(title: String?, subtitle: String?) : BaseObservable(), Item {
    val title = MutableLiveData(title)
    val subtitle = MutableLiveData(subtitle)
    /**
     * Set once from the constructor argument (false for null or blank) and not updated by later
     * subtitle changes.
     */
    val hasSubtitle = MutableLiveData(subtitle != null && !subtitle.isBlank())

    override fun isSameItem(item: Item) = item is SubtitledTextItem && title.value == item.title.value
    override fun isSameContent(item: Item, selected: Boolean) = item is SubtitledTextItem
}
