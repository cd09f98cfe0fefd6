/*
 * Holds one search result for a list row, adding the result type, the analytics source and a click
 * callback to the labeled text item. The result type picks the icon and an optional tint. Diffing
 * treats every result as one entry whose content is its label and type.
 */
package app.search3

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.adapter.Item
import app.search2.LabeledTextItem
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.SearchResultType
import com.ixdabex.honeyandroid.sdata.SDataSearchSource

class SearchResultItem(
    label: String,
    hint: String?,
    val resultType: SearchResultType,
    val sdataType: SDataSearchSource,
    suggestion: String?,
    val onClick: ((item: SearchResultItem) -> Unit)?,
    onChange: ((item: String) -> Unit)?
) : LabeledTextItem(label, hint, suggestion, onChange) {

    /**
     * Leaves suggestion null.
     */
    constructor(
        label: String,
        hint: String?,
        resultType: SearchResultType,
        sdataType: SDataSearchSource,
        onClick: ((item: SearchResultItem) -> Unit)?,
        onChange: ((item: String) -> Unit)?
    ) : this(label, hint, resultType, sdataType, null, onClick, onChange)

    @DrawableRes
    val iconRes =
        when (resultType) {
            SearchResultType.PRODUCT -> R.drawable.ic_search_icon_circle
            SearchResultType.TAG -> R.drawable.ic_hashtag_circle_fill_16
            else -> R.drawable.circle
        }

    /**
     * Null for every type except TAG.
     */
    @ColorRes
    val colorRes =
        when (resultType) {
            SearchResultType.TAG -> R.color.grey500
            else -> null
        }

    /**
     * Any search result counts as the same entry, so diffing relies on areContentsTheSame comparing label
     * and resultType.
     */
    override fun isSameItem(item: Item): Boolean {
        return item is SearchResultItem
    }

    override fun isSameContent(item: Item, contentsEqual: Boolean): Boolean {
        // Hint, suggestion, callbacks and contentsEqual are ignored, so "shoes" as PRODUCT and
        // "shoes" as TAG differ, but the same label and type with a new hint do not.
        return (item is SearchResultItem) && label == item.label && resultType == item.resultType
    }

}
