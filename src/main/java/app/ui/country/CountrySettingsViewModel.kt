/*
 * Publishes the country list for the settings screen with the current country checked, reading the
 * history list once at construction. A click saves that country to the repository, rebuilds the
 * list with it checked, then sends a country_changed analytics event carrying its code.
 */
package app.ui.country

import analytics.SdataTracker
import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import app.repository.LocalUserPreferencesRepository
import app.repository.SearchHistory
import androidx.lifecycle.ViewModel
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import country.selector.CountryItem
import country.selector.CountryItemModel

/**
 * View model for Country Settings. Allows users to modify their country.
 */

class CountrySettingsViewModel(val localUserPreferencesRepository: SearchHistory) : ViewModel() {

    /**
     * Available countries.
     */
    val countriesMutable = MutableLiveData<List<Item>>()
    val countries: MutableLiveData<List<Item>> = countriesMutable

    /**
     * Fixed at construction; its order is the display order, since no sorting is applied here.
     */
    val countryList: List<LocalUserPreferencesRepository.Country> = localUserPreferencesRepository.getHistory()

    init {
        // Runs after countryList is set, because property initializers above run first in
        // declaration order; a null current country leaves every row unchecked.
        selectCountry(localUserPreferencesRepository.getCurrent())
    }

    /**
     * Rebuilds the country list with [selectedCountry] checked. Clicking a country saves it and reports the change.
     */
    fun selectCountry(selectedCountry: LocalUserPreferencesRepository.Country?) {
        val countryListConverted = countryList.map { country ->
            CountryItem(
                CountryItemModel(
                    name = localUserPreferencesRepository.formatLabel(country),
                    isChecked = country == selectedCountry
                ),
                pageType = CountryItem.PageType.COUNTRY_SETTINGS,
                onClick = {
                    localUserPreferencesRepository.addHistoryItem(country)
                    selectCountry(country)
                    val appMobileInteraction = AppMobileInteraction("country_changed", country.code);
                    SdataTracker.fillAndSend(appMobileInteraction)
                }
            )
        }.toList()
        countriesMutable.value = countryListConverted
    }
}
