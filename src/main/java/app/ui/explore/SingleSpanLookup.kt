package app.ui.explore

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Every position takes one span, so each row holds as many items as the grid's span count.
 */
class SingleSpanLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        /*
        * Returns a grid size of 1 for all items which spans a single span count.
        */
        return 1
    }
}
