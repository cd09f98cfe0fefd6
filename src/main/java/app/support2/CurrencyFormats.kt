package app.support2

import java.text.DateFormat
import java.text.NumberFormat

/** Formatters built once for the current locale; set to null when the locale changes. */
object CurrencyFormats {
    var currencyFormat: NumberFormat? = null
    var percentFormat: NumberFormat? = null
    var dateFormat: DateFormat? = null
    var dateTimeFormat: DateFormat? = null
    var timeFormat: DateFormat? = null

    fun currencyFormat(): NumberFormat = currencyFormat ?: NumberFormat.getCurrencyInstance().also { currencyFormat = it }
}
