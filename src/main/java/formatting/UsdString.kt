package formatting

import java.text.NumberFormat
import java.util.Locale

/** A price in cents as US dollars: 1299 gives "$12.99". */
fun Int.getUsdString(): String = NumberFormat.getCurrencyInstance(Locale.US).format(this / 100.0)
