/*
 * Gives the first grid position a span of 3 when isWide is set, otherwise 2, and every later
 * position a span of 1.
 */
package droplist

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(private val isWide: Boolean) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(index: Int): Int {
        return when (index) {
            0 -> {
                if (isWide) {
                    3
                } else {
                    2
                }
            }

            else -> 1
        }
    }
}
