package app.support2

import java.text.Format
import java.util.Locale

/** The whole-number currency formatter of the price filter, built on first use. */
object CurrencyExt {
    var wholeNumberFormatter: Format? = null

    fun getCurrencyLocale(): Locale = Locale.getDefault()
}
