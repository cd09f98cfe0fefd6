package app.view

import android.util.DisplayMetrics
import android.view.WindowManager

/** View helpers called statically. */
object ViewUtils {
    /** The height of the default display in pixels. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getScreenHeight(windowManager: WindowManager): Int =
        DisplayMetrics().also { windowManager.defaultDisplay.getMetrics(it) }.heightPixels
}
