/*
 * Adds vertical spacing to RecyclerView items. Every item gets 10dp below it, and adapter position
 * 0 also gets 10dp above it, so gaps stay even and the list has matching top and bottom margins.
 * An optional predicate limits which views are spaced.
 */
package app.util

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(
    private val predicate: ((View) -> Boolean)? = null,
) : RecyclerView.ItemDecoration() {
    private val spacingDp = 10f
    private val customSpacingProvider: ((View) -> CustomSpacing?)? = null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Returning here leaves outRect as RecyclerView passed it, zeroed before each call, so
        // rejected views get no offsets.
        if (predicate != null && !predicate.invoke(view)) return
        customSpacingProvider?.invoke(view)?.let { custom ->
            val topPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                custom.topInDp,
                view.context.resources.displayMetrics
            ).toInt()
            val bottomPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                custom.bottomInDp,
                view.context.resources.displayMetrics
            ).toInt()
            outRect.top = topPx
            outRect.bottom = bottomPx
            return
        }

        // At density 2.0 this gives 20px, and toInt truncates, so at density 1.33 the result is
        // 13px rather than 13.3px.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            spacingDp,
            view.context.resources.displayMetrics
        ).toInt()

        // Only the first item also gets spacing above it
        val pos = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition returns -1 for views being removed, so those never receive the
        // top gap.
        if (pos == 0) outRect.top = px
        outRect.bottom = px
    }

    data class CustomSpacing(val topInDp: Float = 0f, val bottomInDp: Float = 0f)
}
