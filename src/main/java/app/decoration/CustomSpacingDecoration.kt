package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.format.DensityUtils

/**
 * A null filter applies spacing to every view. Spacing from the provider replaces the default 8dp
 * logic for that view.
 */
class CustomSpacingDecoration constructor(
    val filter: ((View) -> Boolean)?,
    val spacingProvider: ((View) -> CustomSpacing?)?,
    ): RecyclerView.ItemDecoration()
{

    val defaultSpacingDp = 8f

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State)
    {
        // skip views the filter rejects
        if (filter?.invoke(view) == false)
            // Only an explicit false skips the view. A null filter or a true result falls through.
            return

        // need a calculated value in pixels to assign
        val spacingPx: Int = spacingProvider?.invoke(view)?.let {
            outRect.top = DensityUtils.dpToPx(it.topInDp)
            outRect.bottom = DensityUtils.dpToPx(it.bottomInDp)

            // This returns from getItemOffsets, so custom spacing skips the default logic below. A
            // null result falls back to 8dp.
            return
        } ?: DensityUtils.dpToPx(defaultSpacingDp)

        // get the index of the view within the adapter
        val position: Int = parent.getChildAdapterPosition(view)

        // spacing on top for first element in list
        if (position == 0)
            // Only position 0 gets top spacing, so the gap between neighbours is one bottom
            // spacing rather than two.
            outRect.top = spacingPx

        // always add spacing below items
        outRect.bottom = spacingPx

    }

    data class CustomSpacing(
        val topInDp: Float = 8f,
        val bottomInDp: Float = 8f
    )
}
