package app.util

import java.text.NumberFormat

/** A whole number in the user's locale, grouped ("1,250"). */
fun formatWholeNumber(number: Int): String = NumberFormat.getIntegerInstance().format(number)

/** A decimal in the user's locale with at most two fraction digits ("2.5"). */
fun Double.formatDecimal(): String = NumberFormat.getNumberInstance().apply { maximumFractionDigits = 2 }.format(this)
