/*
 * Feeds DiffUtil with Item's own comparisons: item identity comes from isSameItem, content
 * equality from isSameContent, and list sizes straight from the two lists.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * pair.first is the old list and pair.second is the new list.
 */
class ItemDiffCallback(pair: Pair<List<Item>, List<Item>>) : DiffUtil.Callback() {
    val oldItems = pair.first
    val newItems = pair.second

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        val isSame = oldItem.isSameItem(newItem)
        if (isSame) {
            // Side effect inside the diff computation, run on the thread that calls calculateDiff.
            oldItem.onSameItem(newItem)
        }
        return isSame
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // For example, old 2 against new 2 passes true, and old 2 against new 3 passes false.
        return oldItem.isSameContent(newItem, oldItemPosition == newItemPosition)
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size
}
