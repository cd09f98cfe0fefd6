package numbers

import formatting.formatRangeMax

/** A percentage such as 5 or 2.5 as shown to the user: "5%", "2.5%". */
fun Float.formatPercent(): String = toDouble().formatRangeMax()
