/*
 * Tells a GridLayoutManager how many spans each item takes: one for a product tile and two for
 * anything else, such as headers or cards.
 */
package app.search.observers

import app.adapter.Item
import androidx.recyclerview.widget.GridLayoutManager
import app.productTile.ProductTileViewModel

class GridSpanSizeLookup(items: ArrayList<Any>) : GridLayoutManager.SpanSizeLookup() {
    /**
     * The list is held by reference, not copied, so later changes to the caller's ArrayList are
     * seen here.
     */
    private val items: List<Any> = items

    /**
     * A position outside the list throws IndexOutOfBoundsException, so the list must stay in step
     * with the adapter.
     */
    override fun getSpanSize(position: Int): Int = when (items[position]) {
        is ProductTileViewModel -> 1
        else -> 2
    }
}
