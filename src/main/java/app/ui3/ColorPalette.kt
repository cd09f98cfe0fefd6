/*
 * Holds six fixed background and text color pairs as ARGB ints, plus a default color group built
 * from ColorGroups.Builder.
 */
package app.ui3

import android.graphics.Color
import app.drawable.ColorGroups.Builder as ColorGroupDefaults

object ColorPalette {
    /**
     * Text colors are eight-digit hex, which Color.parseColor reads with the first two digits as
     * alpha; backgrounds are six-digit and opaque.
     */
    val colorPairs = listOf(

        ColorObject(Color.parseColor("#FFCFCF"), Color.parseColor("#48742626")),
        ColorObject(Color.parseColor("#FFD8C4"), Color.parseColor("#48742626")),
        ColorObject(Color.parseColor("#FFF4DC"), Color.parseColor("#48A27619")),
        ColorObject(Color.parseColor("#CAD5FD"), Color.parseColor("#481C3073")),
        ColorObject(Color.parseColor("#DACCF8"), Color.parseColor("#48382169")),
        ColorObject(Color.parseColor("#C8E9EB"), Color.parseColor("#48195154"))
    )

    /**
     * Created once, on first access to the object.
     */
    val defaultColor = ColorGroupDefaults()

    data class ColorObject(val bgColor: Int, val txtColor: Int)
}
