/*
 * Refreshes the price filter sheet's two labels from the range slider on every value change.
 */
package app.pricefilter

import com.google.android.material.slider.RangeSlider
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange
import com.ixdabex.honeyandroid.ui.model.productsearch.maxPriceText
import com.ixdabex.honeyandroid.ui.model.productsearch.minPriceText

/** Keeps the sheet's two price labels in step with the slider thumbs, as onCreateView sets them. */
class PriceSliderListener(val fragment: PriceRangeFilterSheet) : RangeSlider.OnChangeListener {
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        // Both bounds come from the slider's current values, not the value argument; an empty
        // values list gives null bounds.
        val range = PriceRange(slider.values.minOrNull()?.toInt(), slider.values.maxOrNull()?.toInt())
        val max = fragment.defaultMaxPrice.toInt()
        fragment.binding.maxLabel.text = range.minPriceText()
        // When the upper thumb equals the default max, for example 500 of 500, the label wraps the
        // max price text in the "and more" string.
        fragment.binding.minLabel.text = if (range.maxPrice == max) {
            fragment.resources.getString(
                R.string.product_price_filter_bottom_sheet_max_price_and_more_symbol_range_value_label,
                range.maxPriceText(max)
            )
        } else {
            range.maxPriceText(max)
        }
    }
}
