package app.relatedsearch

import androidx.databinding.BaseObservable
import app.adapter.Item
import com.ixdabex.honeyandroid.sdata.events.SDataRelatedSearch

class RelatedSearchViewModel(
    val relatedSearches: List<String>?,
    val relatedSearchClick: (String, List<SDataRelatedSearch>) -> Unit,
    val relatedSearchView: () -> Unit,
) : Item, BaseObservable() {
    /**
     * Any two instances match as the same item; contents are equal when relatedSearches are
     * equal.
     */
    override fun isSameItem(item: Item): Boolean {
        return item is RelatedSearchViewModel
    }

    override fun isSameContent(item: Item, sameItem: Boolean): Boolean {
        return item is RelatedSearchViewModel && item.relatedSearches == relatedSearches
    }

}
