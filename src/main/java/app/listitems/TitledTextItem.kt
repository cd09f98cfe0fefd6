/*
 * Holds title, subtitle and label in LiveData for a list row; rows match by current title value,
 * and any two report equal content.
 */
package app.listitems

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.adapter.Item

class TitledTextItem(title: String?, subtitle: String?, label: String?) : BaseObservable(), Item {
    val title = MutableLiveData(title)
    val subtitle = MutableLiveData(subtitle)
    val label = MutableLiveData(label)
    /**
     * Set once from the constructor argument (false for null or blank); later subtitle changes do
     * not update it.
     */
    val hasSubtitle = MutableLiveData(subtitle != null && !subtitle.isBlank())

    override fun isSameItem(item: Item) = item is TitledTextItem && title.value == item.title.value
    override fun isSameContent(item: Item, selected: Boolean) = item is TitledTextItem
}
