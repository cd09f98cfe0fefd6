/*
 * Formats slider values as whole-number currency text for the price sheet. The shared formatter in
 * CurrencyExt is built on first use and reused afterwards. A value equal to the sheet's
 * defaultMaxPrice is wrapped in its "and more" label string.
 */
package app.pricefilter

import app.support2.CurrencyExt
import com.ixdabex.honeyandroid.R
import java.text.Format
import java.text.NumberFormat

class PriceLabelFormatter constructor(val fragment: PriceRangeFilterSheet): Function1<Number, String>
{
    override fun invoke(value: Number): String {
        val unwrappedFloat = value.toFloat()

        // whole-number currency formatter, created on first use
        if (CurrencyExt.wholeNumberFormatter == null) {
            val currencyInstance = NumberFormat.getCurrencyInstance(CurrencyExt.getCurrencyLocale())
            // Zero fraction digits makes the formatter round, e.g. 49.6 comes out as 50 in the
            // locale's currency.
            currencyInstance.maximumFractionDigits = 0
            CurrencyExt.wholeNumberFormatter = currencyInstance
        }
        val formatter: Format = CurrencyExt.wholeNumberFormatter!!
        val formattedPrice = formatter.format(unwrappedFloat)

        return when {
            // An exact float match, reached at the slider's top end because the sheet sets the
            // slider's maximum to defaultMaxPrice.
            unwrappedFloat == fragment.defaultMaxPrice -> {
                // currency along with + next to the number
                fragment.resources.getString(
                    R.string.product_price_filter_bottom_sheet_max_price_and_more_symbol_range_value_label,
                    formattedPrice)
            }
            else -> {
                // just the currency symbol and number
                formattedPrice
            }
        }
    }
}
