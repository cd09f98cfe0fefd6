/*
 * Each emitted country, including null, triggers a CyriVikManager config fetch, and the value
 * itself is ignored.
 */
package app.ui2

import app.repository.LocalUserPreferencesRepository
import app.timing.CyriVikManager
import kotlinx.coroutines.flow.FlowCollector

object Collector : FlowCollector<LocalUserPreferencesRepository.Country?> {
    override suspend fun emit(value: LocalUserPreferencesRepository.Country?) {
        CyriVikManager.instance.fetchConfig()
    }
}
