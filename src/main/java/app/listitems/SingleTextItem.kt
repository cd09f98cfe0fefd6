/*
 * Wraps one nullable string in LiveData for a list row; rows match by current text, and any two
 * report equal content.
 */
package app.listitems

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.adapter.Item

class SingleTextItem(text: String?) : BaseObservable(), Item {
    val text = MutableLiveData(text)

    override fun isSameItem(item: Item) = item is SingleTextItem && text.value == item.text.value
    override fun isSameContent(item: Item, selected: Boolean) = item is SingleTextItem
}
