/*
 * Computes the offsets of each grid cell, skipping the first headerCount adapter positions and
 * sharing every gap between neighbouring columns. With includeEdge, the outer edges get spacing
 * too, unless edgeSpacing is positive; then only equal left and right insets are set.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    val includeEdge: Boolean,
    val spanCount: Int,
    val spacing: Int,
    val headerCount: Int,
    val edgeSpacing: Int) : RecyclerView.ItemDecoration()
{
    /**
     * Fixes two spans, no headers and no edge spacing; the third argument is not read.
     */
    constructor(spacing: Int, includeEdge: Boolean, ignored: Int): this(includeEdge, 2, spacing, 0, 0)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State)
    {

        val position: Int = parent.getChildAdapterPosition(view) // item position

        // getChildAdapterPosition returns -1 when a view has no adapter position, so with
        // headerCount at least 0 that case also returns here.
        if (position < headerCount)
            return

        val offsetPos = position - headerCount
        // With spanCount 3, spacing 12 and edges included, columns 0, 1 and 2 get left/right of
        // 12/4, 8/8 and 4/12, so each inner gap totals 12.
        val column = offsetPos % spanCount // item column
        if (includeEdge) {

            if (edgeSpacing > 0) {
                // Integer division, e.g. 10 over 3 gives 3 per side; top and bottom stay zero.
                outRect.left = edgeSpacing / spanCount
                outRect.right = outRect.left
            } else {
                outRect.left =
                    spacing - column * spacing / spanCount
                outRect.right =
                    (column + 1) * spacing / spanCount

                if (offsetPos < spanCount) {
                    // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            }

        } else {
            // Without edges the same inputs give 0/8, 4/4 and 8/0, so inner gaps are still 12 and
            // outer edges 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (offsetPos >= spanCount) {
                outRect.top = spacing // item top
            }
        }

    }
}
