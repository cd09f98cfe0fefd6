package app.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * pair.a is the old list and pair.b is the new list.
 */
class ItemDiffCallback(pair: n1.a_2<List<Item>, List<Item>>) : DiffUtil.Callback() {
    val oldItems = pair.a
    val newItems = pair.b

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // onSameItem is called on the old item each time DiffUtil finds a match.
        val isSame = oldItem.isSameItem(newItem)
        if (isSame) {
            oldItem.onSameItem(newItem)
        }
        return isSame
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // samePosition is true only when both indexes are equal, for example old index 3 and new
        // index 3.
        return oldItem.isSameContent(newItem, oldItemPosition == newItemPosition)
    }

    /**
     * e() returns the old list size and d() the new list size.
     */
    override fun e(): Int = oldItems.size

    override fun d(): Int = newItems.size
}
