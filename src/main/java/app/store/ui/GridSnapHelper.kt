package app.store.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.SnapHelper

class GridSnapHelper : SnapHelper() {

    var horizontalHelper: OrientationHelper? = null
    var verticalHelper: OrientationHelper? = null

    /**
     * Each axis is filled only when its layout-manager check passes, otherwise 0. The helper for
     * each axis is created on first use and reused while the layout manager stays the same.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null || horizontalHelper!!.layoutManager !== layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            // The snap distance is the view's decorated start minus the start padding.
            val nonOverlappingPosition = horizontalHelper!!.getDecoratedStart(targetView)
            val position = nonOverlappingPosition - horizontalHelper!!.startAfterPadding
            out[0] = position
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null || verticalHelper!!.layoutManager !== layoutManager) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            val nonOverlappingPosition = verticalHelper!!.getDecoratedStart(targetView)
            val position = nonOverlappingPosition - verticalHelper!!.startAfterPadding
            out[1] = position
        } else {
            out[1] = 0
        }
        return out
    }

    /**
     * Only velocityX picks the target, and velocityY is ignored.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // -1 equals RecyclerView.NO_POSITION and is returned for any layout manager other than
        // GridLayoutManager.
        var targetPos = -1
        if (layoutManager is GridLayoutManager) {
            val startPos = layoutManager.findFirstVisibleItemPosition()
            val itemCount = layoutManager.itemCount

            val spanCount = layoutManager.spanCount
            // Integer division drops a partly filled last group. With 10 items and spanCount 3,
            // rowCount is 3 and v1 is 9.
            val rowCount = itemCount / spanCount

            // Fast flings jump a whole page, medium ones two columns, slow ones a single column
            val v1 = spanCount * rowCount
            val v2 = spanCount * 2

            // Larger thresholds must be tested first, or a fast fling would match the 1500 case.
            // Zero velocity falls to else and moves forward by spanCount.
            when {
                velocityX > 6000 -> targetPos = startPos + v1
                velocityX > 1500 -> targetPos = startPos + v2
                velocityX < -6000 -> targetPos = startPos - v1
                velocityX < -1500 -> targetPos = startPos - v2
                velocityX < 0 -> targetPos = startPos - spanCount
                else -> targetPos = startPos + spanCount
            }
        }
        return targetPos
    }

    /**
     * With no snap view, nothing is snapped when a scroll settles without a fling.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? = null

}
