/*
 * Draws a divider under each laid-out child except the last attached one, spanning the list
 * between its left and right padding. Children whose layout params are not RecyclerView params get
 * no divider.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(
    val divider: Drawable): RecyclerView.ItemDecoration()
{
    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State)
    {

        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight

        for (i in 0 until parent.childCount - 1) { // skip last item

            val child = parent.getChildAt(i)

            if (child.layoutParams is RecyclerView.LayoutParams) {
                val params = child.layoutParams as RecyclerView.LayoutParams

                // Each divider starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                val dividerTop = child.bottom + params.bottomMargin
                val dividerBottom = dividerTop + divider.intrinsicHeight

                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                divider.draw(canvas)
            }
        }
    }

}
