/*
 * Draws a divider drawable under each profile list row, spanning the RecyclerView's width inside
 * its horizontal padding.
 */
package profile

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import profilelist.ProfileListItemView

class DividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // Stops before the last child, so the final row gets no divider; other view types get none
        // either.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            if (child is ProfileListItemView && child.getLayoutParams() is RecyclerView.LayoutParams) {
                val item : ProfileListItemView  = child
                val params = child.getLayoutParams() as RecyclerView.LayoutParams

                // The divider starts just below the child's bottom margin and is as tall as the
                // drawable.
                val top = item.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }
}
