package app.ui.explore

import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.Item

/**
 * With 5 items, position 4 takes 2 spans and positions 0 to 3 take 1 each. An empty list gives -1
 * as the last index, which no position matches.
 */
class LastItemSpanLookup(private val items: List<Item>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        /*
        * Returns a grid size of 2 for the last item.
        * Returns a grid size of 1 for all other items.
        */
        return if (position == items.size - 1) 2 else 1
    }
}
