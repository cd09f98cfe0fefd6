package display

import android.util.DisplayMetrics
import android.view.WindowManager

/** Full height of the default display in pixels, system bars included. */
fun WindowManager.screenHeightPx(): Int = DisplayMetrics().also { defaultDisplay.getRealMetrics(it) }.heightPixels

/** Full width of the default display in pixels, system bars included. */
fun WindowManager.screenWidthPx(): Int = DisplayMetrics().also { defaultDisplay.getRealMetrics(it) }.widthPixels
