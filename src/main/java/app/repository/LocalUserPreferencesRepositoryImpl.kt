/*
 * Tracks the selected Country in a StateFlow whose value is resolved from the stored preference,
 * then the signed-in user's country code, then the device locale, and finally UNITED_STATES. Both
 * getCurrent and addHistoryItem write the flow, and fullAppLiveData maps each value to whether
 * that country's app type is FULL. On creation the class starts collecting the user flow with
 * PreferenceCollector, which clears the stored country when the user becomes null, so the next
 * getCurrent derives it again.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.repository.LocalUserPreferencesRepository.Country
import androidx.lifecycle.asLiveData
import app.support2.CurrencyFormats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.Locale

class LocalUserPreferencesRepositoryImpl(
    private val userRepository: UserRepository,
    val settingsRepository: UserPreferences
) : LocalUserPreferencesRepository {
    /**
     * Holds UNITED_STATES until getCurrent or addHistoryItem assigns another country.
     */
    private val currentCountryFlow: MutableStateFlow<Country> = MutableStateFlow(
        Country.UNITED_STATES
    )

    private val fullAppLiveData: LiveData<Boolean> = currentCountryFlow.asLiveData().map { country ->
        country.appType == Country.AppType.FULL
    }

    // Read once, when the repository is created
    private val isFullApp: Boolean = currentCountryFlow.value.appType == Country.AppType.FULL

    private val currentCountryLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // The collection runs on the Default dispatcher in a scope that is not kept anywhere.
        CoroutineScope(Dispatchers.Default).launch {
            userRepository.userFlow.collect(PreferenceCollector(this@LocalUserPreferencesRepositoryImpl))
        }
    }

    override fun getCurrent(): Country {
        // When no country is stored, the user's countryCode is matched against Country codes and
        // the matching name, or null if none matches, is persisted.
        val trackingId = settingsRepository.getUserPreferenceCountry() ?: kotlin.run {
            val userFragment = userRepository.observeUserState().value
            val country = Country.values().firstOrNull {
                it.code == userFragment?.countryCode
            }
            country?.name.also {
                settingsRepository.setUserPreferenceCountry(
                    it
                )
            }
        }

        // A stored name that is not a Country falls through to the locale; for example, with no
        // match there, a locale country equal to a Country's code selects that Country.
        val country = Country.values().firstOrNull {
            it.name == trackingId
        } ?: Country.values().firstOrNull {
            it.code == Locale.getDefault().country
        } ?: Country.UNITED_STATES

        if (currentCountryFlow.value != country) {
            currentCountryFlow.value = country
        }

        return country
    }

    override fun addHistoryItem(country: Country) {
        settingsRepository.setUserPreferenceCountry(country.name)

        // Clears the cached currency and percent formats in CurrencyFormats, the same reset
        // PreferenceCollector does when the user becomes null.
        CurrencyFormats.currencyFormat = null
        CurrencyFormats.percentFormat = null

        userRepository.setUserCountry(country)

        if (currentCountryFlow.value != country) {
            currentCountryFlow.value = country
        }
    }

    override fun observeEnabled() = fullAppLiveData

    override fun getSelection() =
        getCurrent().appType

    override fun hasSelection() =
        isFullApp

    override fun observeBusy() = currentCountryLiveData

    /**
     * Sorts by each country's toString text rather than by enum declaration order.
     */
    override fun getHistory() =
        Country.values().asList().sortedBy { it.toString() }

    override fun clearHistory() {
        currentCountryLiveData.setValue(true)
    }

    /**
     * Also true when UNITED_STATES was picked only as the final fallback.
     */
    override fun isEmpty() =
        getCurrent() === Country.UNITED_STATES

    override fun observeHistory(): StateFlow<Country> = currentCountryFlow

    override fun formatLabel(country: Country) =
        country.toString()
}
