package app.format

import android.content.res.Resources
import android.util.DisplayMetrics

object DensityUtils {

    @JvmField
    val metrics: DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dpToPx(dp: Int) = (dp * metrics.density).toInt()

    @JvmStatic
    fun dpToPx(dp: Float) = (dp * metrics.density).toInt()
}
