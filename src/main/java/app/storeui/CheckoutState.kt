/*
 * Holds checkout screen state as LiveData values and three event flows. Each MutableLiveData has a
 * read-only LiveData alias, and progressBelowHundred is derived from the progress percentage. Each
 * MutableSharedFlow has one extra buffer slot and a read-only SharedFlow view, so tryEmit can
 * queue one event without suspending while a collector catches up. The final getters re-expose
 * these under web-view names: canGoBack is submitting, canGoForward is formEnabled, and forward,
 * back and reload are the progress, submit and form flows.
 */
package app.storeui

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CheckoutState {

    private class ProgressBelowHundredMapper : Function<Int, Boolean> {
        override fun apply(input: Int): Boolean {
            // For example, 40 maps to true, while 100 or more maps to false, so a finished load
            // reads false.
            return input < 100
        }
    }

    val progressPercent = MutableLiveData(0)
    val progressPercentAlias: LiveData<Int> = progressPercent

    val progressBelowHundred: LiveData<Boolean> = progressPercentAlias.map(ProgressBelowHundredMapper()::apply)

    val submitting = MutableLiveData(false)
    val submittingAlias: LiveData<Boolean> = submitting

    val formEnabled = MutableLiveData(false)
    val formEnabledAlias: LiveData<Boolean> = formEnabled

    // Read-only views of the event flows.
    val progressFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val progressState: SharedFlow<Int> = progressFlow.asSharedFlow()

    val submitFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val submitState: SharedFlow<Boolean> = submitFlow.asSharedFlow()

    val formFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val formState: SharedFlow<Boolean> = formFlow.asSharedFlow()

    // The web view's names: load progress, history and the forward/back/reload requests.
    val progress get() = progressPercent
    val canGoBack get() = submitting
    val canGoForward get() = formEnabled
    val forward get() = progressState
    val back get() = submitState
    val reload get() = formState
}
