package app.pricing

import app.support2.CurrencyFormats

/** A price in cents in the app's currency format: 1999 gives "$19.99". */
fun Int.formatPrice(): String = CurrencyFormats.currencyFormat().format(this / 100.0)
