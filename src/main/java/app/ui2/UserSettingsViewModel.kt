/*
 * ViewModel with no logic of its own, exposing the user repository and user preferences as public
 * properties.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import app.repository.UserPreferences
import app.repository.UserRepository

public class UserSettingsViewModel(
  public val userRepository: UserRepository,
  public val settingsRepository: UserPreferences,
) : ViewModel()
