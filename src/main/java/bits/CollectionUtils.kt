package bits

import java.text.NumberFormat

object CollectionUtils {
    /** Points with the locale's digit grouping, e.g. 12,500. */
    @JvmStatic
    fun formatPoints(points: Int): String = NumberFormat.getIntegerInstance().format(points)
}
