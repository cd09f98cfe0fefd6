/*
 * Describes a link row in a collection, exposing its title and description as LiveData and keeping
 * its route and click callback for the bound view.
 */
package app.search.observers

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.adapter.Item

class LinkItemViewModel(
    titleText: String, descriptionText: String, val route: String, onClick: CollectionClickLambda
) : BaseObservable(), Item {

    /**
     * Items are matched by description and content by title alone, and contentsMatch is not used.
     */
    override fun isSameItem(newItem: Item): Boolean =
        newItem is LinkItemViewModel && newItem.description.value == description.value

    override fun isSameContent(newItem: Item, contentsMatch: Boolean): Boolean =
        newItem is LinkItemViewModel && newItem.title.value == title.value

    val title = MutableLiveData<String>(titleText)
    val description = MutableLiveData<String>(descriptionText)

    val onClick: (String) -> Unit = onClick
}
