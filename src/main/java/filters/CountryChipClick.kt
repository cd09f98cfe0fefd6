package filters

import app.productsearch.FilterBar

/**
 * The store directory's country chip; throws when invoked on a bar whose callbacks are null.
 */
class CountryChipClick(val filterBar: FilterBar) : () -> Unit {
    override fun invoke() {
        filterBar.callbacks!!.onCountryChanged()
    }
}
