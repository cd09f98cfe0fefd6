package app.support

import android.view.View
import app.format.DensityUtils

object ViewExtensions {
    /** Sets the same horizontal and vertical padding, both given in dp, on either side. */
    @JvmStatic
    fun setPadding(view: View, horizontalDp: Int, verticalDp: Int) {
        val horizontal = DensityUtils.dpToPx(horizontalDp)
        val vertical = DensityUtils.dpToPx(verticalDp)
        view.setPadding(horizontal, vertical, horizontal, vertical)
    }
}
