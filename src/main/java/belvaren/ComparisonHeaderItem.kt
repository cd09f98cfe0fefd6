/*
 * Optional title and subtitle for a header list item. Both diff checks compare only the type, so
 * any two headers count as identical whatever their text.
 */
package belvaren

import androidx.databinding.BaseObservable
import app.adapter.Item

class ComparisonHeaderItem(
    val title: String? = null,
    val subtitle: String? = null
) : BaseObservable(), Item {

    override fun isSameItem(item: Item): Boolean {
        return item is ComparisonHeaderItem
    }

    override fun isSameContent(item: Item, anything: Boolean): Boolean {
        return item is ComparisonHeaderItem
    }
}
