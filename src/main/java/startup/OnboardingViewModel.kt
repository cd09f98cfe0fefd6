package startup

import androidx.lifecycle.ViewModel
import app.repository.UserPreferences
import app.repository.UserRepository

/** What the splash screen reads to choose between onboarding and the main screen. */
class OnboardingViewModel(
    val settingsRepository: UserPreferences,
    val userRepository: UserRepository,
) : ViewModel()
