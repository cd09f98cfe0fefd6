/*
 * Holds six background and text color pairs plus a default ColorSource. Each string is #RRGGBB or
 * #AARRGGBB, and every text color has alpha 0x48, about 28% opaque.
 */
package app.ui.color

import android.graphics.Color
import of.ColorSource

object ColorPalette {

    data class ColorObject(val bgColor: Int, val txtColor: Int)

    val palette: List<ColorObject> =
        listOf(
            ColorObject(Color.parseColor("#FFCFCF"), Color.parseColor("#48742626")),
            ColorObject(Color.parseColor("#FFD8C4"), Color.parseColor("#48742626")),
            ColorObject(Color.parseColor("#FFF4DC"), Color.parseColor("#48A27619")),
            ColorObject(Color.parseColor("#CAD5FD"), Color.parseColor("#481C3073")),
            ColorObject(Color.parseColor("#DACCF8"), Color.parseColor("#48382169")),
            ColorObject(Color.parseColor("#C8E9EB"), Color.parseColor("#48195154"))
        )

    val defaultColors: ColorSource.Default = ColorSource.Default()
}
