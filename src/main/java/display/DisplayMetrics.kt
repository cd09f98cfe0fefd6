package display

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * The metrics of the device's display.
 */
val displayMetrics: DisplayMetrics
    get() = Resources.getSystem().displayMetrics
