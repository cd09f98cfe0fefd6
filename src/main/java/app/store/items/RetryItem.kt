/*
 * A list item holding a retry callback and an optional message resource; any two RetryItems count
 * as the same row with the same content.
 */
package app.store.items

import androidx.databinding.BaseObservable
import app.adapter.Item

class RetryItem(
        val onRetry: () -> Unit,
        val messageRes: Int?
) : BaseObservable(), Item {
    override fun isSameItem(item: Item): Boolean {
        return item is RetryItem
    }

    override fun isSameContent(item: Item, contentsChanged: Boolean): Boolean {
        return item is RetryItem
    }
}
