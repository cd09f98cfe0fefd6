package formatting

import java.text.NumberFormat

/** Ends of a percent range as "1–5% back" shows them: the lower end bare, the upper end with "%". */
fun Double.formatRangeMin(): String = NumberFormat.getNumberInstance().format(this)

fun Double.formatRangeMax(): String = "${formatRangeMin()}%"

fun Int.formatIntRangeMin(): String = toDouble().formatRangeMin()

fun Int.formatIntRangeMax(): String = toDouble().formatRangeMax()
