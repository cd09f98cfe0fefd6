package numbers

import java.text.NumberFormat

/** Formatters shared by the cash-back store cards, made on first use. */
object CheckoutSettings {
    var numberFormat: NumberFormat? = null
}
