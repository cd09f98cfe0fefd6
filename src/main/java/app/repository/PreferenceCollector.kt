/*
 * Collects the authenticated-user flow and acts only on null, which it treats as no signed-in
 * user. It then clears the stored preference country and the cached currency and percent formats.
 */
package app.repository

import app.store2.AuthenticatedUserFragment
import app.support2.CurrencyFormats
import kotlinx.coroutines.flow.FlowCollector

class PreferenceCollector(
    private val repository: LocalUserPreferencesRepositoryImpl
) : FlowCollector<AuthenticatedUserFragment?> {
    override suspend fun emit(value: AuthenticatedUserFragment?) {
        if (value == null) {
            repository.settingsRepository.setUserPreferenceCountry(null)

            CurrencyFormats.currencyFormat = null
            CurrencyFormats.percentFormat = null
        }
    }
}
