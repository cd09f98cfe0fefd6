/*
 * Exposes the local preferences history as options, read once when the view model is created.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import app.repository.LocalUserPreferencesRepository

class OnboardingPrefsViewModel(
    val localUserPreferencesRepository: LocalUserPreferencesRepository
) : ViewModel() {

    val options = localUserPreferencesRepository.getHistory()
}
