/*
 * Declares a store of LocalUserPreferencesRepository.Country entries, read as a list and observed
 * through a SharedFlow, with LiveData for enabled and busy flags.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface SearchHistory {

    fun getHistory(): List<LocalUserPreferencesRepository.Country>

    /**
     * Emits nullable Country values, so collectors must handle null as well as real entries.
     */
    fun observeHistory(): kotlinx.coroutines.flow.SharedFlow<LocalUserPreferencesRepository.Country?>

    fun observeEnabled(): LiveData<Boolean>

    fun observeBusy(): LiveData<Boolean>

    fun addHistoryItem(country: LocalUserPreferencesRepository.Country)

    fun hasSelection(): Boolean

    fun getSelection(): LocalUserPreferencesRepository.Country.AppType

    fun getCurrent(): LocalUserPreferencesRepository.Country

    fun isEmpty(): Boolean

    fun formatLabel(country: LocalUserPreferencesRepository.Country): String

    fun clearHistory()
}
