/*
 * Holds the current onboarding step and derives a completion percentage from it, two LiveData
 * flags for the UI, and a shared stream of close events that CloseFlowCollector consumes.
 */
package app.updates.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.repository.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlin.math.ceil

class UpdatesOnboardingViewModel(
    val settingsRepository: UserPreferences
) : ViewModel() {

    /**
     * Starts at INTRO, which gives progress 0. With seven steps the divisor is 6, so SAVINGS gives
     * ceil(16.67) = 17 and FINISH gives 100.
     */
    private val mutableState = MutableStateFlow(OnboardingStep.INTRO)

    // Percentage of the onboarding steps already passed, rounded up.
    val progressFlow: Flow<Int> = mutableState
        .asStateFlow()
        .map { state ->
            ceil(state.ordinal.toFloat() / (OnboardingStep.values().size - 1) * 100).toInt()
        }

    /**
     * True only for steps strictly between INTRO (0) and FINISH (100).
     */
    val isInProgress: LiveData<Boolean> = progressFlow
        .map { it != 0 && it != 100 }
        .asLiveData()

    val isNotComplete: LiveData<Boolean> = progressFlow
        .map { it != 100 }
        .asLiveData()

    /**
     * With no replay or buffer, emit suspends until active collectors take the value and drops it
     * when there are none.
     */
    val closeEvents = MutableSharedFlow<Boolean>()

    val closeFlow: SharedFlow<Boolean> = closeEvents.asSharedFlow()

    fun setState(state: OnboardingStep) {
        if (mutableState.value != state) {
            mutableState.value = state
        }
    }

    /** The alerts step's "turn on" answer. */
    fun toggleNotifications() = settingsRepository.setNotificationsEnabled(true)

    enum class OnboardingStep {
        INTRO,
        SAVINGS,
        CATEGORY_SELECT,
        STORE_VALUE,
        STORE_SELECT,
        ALERTS,
        FINISH
    }
}
