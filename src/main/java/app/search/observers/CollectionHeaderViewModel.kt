/*
 * Holds a collection header's title, description and optional action as LiveData for data binding
 * and list diffing.
 */
package app.search.observers

import android.view.View
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.adapter.Item

class CollectionHeaderViewModel(
    titleText: String,
    descriptionText: String,
    val onAction: (() -> Unit)? = null,
    val action: Pair<String, View.OnClickListener>? = null
) : BaseObservable(), Item {

    /**
     * Only the description is compared, so a change to the title or action alone counts as the
     * same content. The contentsMatch flag is ignored.
     */
    override fun isSameContent(newItem: Item, contentsMatch: Boolean): Boolean =
        (newItem as CollectionHeaderViewModel).description.value == description.value

    override fun isSameItem(newItem: Item): Boolean = newItem is CollectionHeaderViewModel

    val title = MutableLiveData(titleText)
    val description = MutableLiveData(descriptionText)
    /**
     * Set once from onAction at construction, and the action pair has no effect on it.
     */
    val hasAction = MutableLiveData(onAction != null)
    val customIconIsVisible = MutableLiveData(true)
}
