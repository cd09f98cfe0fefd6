package startup

import androidx.lifecycle.ViewModel
import app.repository.UserPreferences

/** What the splash screen reads to choose between onboarding and the main screen. */
class OnboardingViewModel(
    val settingsRepository: UserPreferences,
    val userRepository: UserPreferences,
) : ViewModel()
