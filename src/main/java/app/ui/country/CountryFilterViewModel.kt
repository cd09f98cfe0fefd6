/*
 * Builds the checkable country list for a filter screen from the history list read at
 * construction, and republishes it through LiveData. Each click stores that country's code in
 * selectedCountryCode and rebuilds the list with it checked, so the checked country moves to the
 * top.
 */
package app.ui.country

import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import app.repository.LocalUserPreferencesRepository
import app.repository.SearchHistory
import androidx.lifecycle.ViewModel
import country.selector.CountryItem
import country.selector.CountryItemModel

/**
 * View model for the country filter.
 */

class CountryFilterViewModel(val localUserPreferencesRepository: SearchHistory) : ViewModel() {

    /**
     * Available countries.
     */
    val countriesMutable = MutableLiveData<List<Item>>()
    val countries: MutableLiveData<List<Item>> = countriesMutable

    val selectedCountryCodeMutable = MutableLiveData<String>()
    val selectedCountryCode: MutableLiveData<String> = selectedCountryCodeMutable

    /**
     * Read once when the view model is created; later repository changes do not reach this list.
     */
    val countryCodes: List<LocalUserPreferencesRepository.Country> = localUserPreferencesRepository.getHistory()

    /**
     * Rebuilds the country list with the country matching [countryCode] checked and listed first.
     */
    fun filterCountries(countryCode: String?) {
        // Matching is by code, so a null code checks no row, and repeated codes would all be
        // checked.
        val countryItemList = countryCodes.map { countryItem ->
            CountryItem(
                CountryItemModel(
                    name = localUserPreferencesRepository.formatLabel(countryItem),
                    isChecked = countryItem.code == countryCode
                ),
                pageType = CountryItem.PageType.COUNTRY_FILTER,
                onClick = {
                    selectedCountryCodeMutable.value = countryItem.code
                    filterCountries(countryItem.code)
                }
            )
        }.toMutableList()
        if (countryItemList.size > 1) {
            countryItemList.sortWith(CountryComparator())
        }
        countriesMutable.value = countryItemList
    }

    /**
     * Puts checked items before unchecked ones by comparing rhs before lhs; sortWith is stable, so
     * the rest keep history order. Example: flags [false, true, false] sort to [true, false,
     * false].
     */
    class CountryComparator : Comparator<CountryItem?> {
        override fun compare(lhs: CountryItem?, rhs: CountryItem?): Int {
            return compareValues(
                rhs!!.model.isChecked,
                lhs!!.model.isChecked
            )
        }
    }

}
