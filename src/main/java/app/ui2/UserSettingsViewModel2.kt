/*
 * Holds four repositories for a settings screen and reports whether one preference is on.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import app.repository.SearchHistory
import app.repository.AllaTra
import app.repository.UserPreferences
import app.repository.UserRepository

internal class UserSettingsViewModel2(
    val userRepository: UserRepository,
    val settingsRepository: UserPreferences,
    val localUserPreferencesRepository: SearchHistory,
    val allaTraRepository: AllaTra,
) : ViewModel() {

  /**
   * Reads the current value once. A null or false value counts as disabled.
   */
  fun isPreferenceEnabled(): Boolean =
      localUserPreferencesRepository.observeEnabled().value == true
}
