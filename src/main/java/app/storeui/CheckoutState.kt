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
            return input < 100
        }
    }

    val progressPercent = MutableLiveData(0)
    val progressPercentAlias: LiveData<Int> = progressPercent

    /**
     * Starts true because progress starts at 0. Values of 100 and above map to false.
     */
    val progressBelowHundred: LiveData<Boolean> = progressPercentAlias.map(ProgressBelowHundredMapper()::apply)

    val submitting = MutableLiveData(false)
    val submittingAlias: LiveData<Boolean> = submitting

    val formEnabled = MutableLiveData(false)
    val formEnabledAlias: LiveData<Boolean> = formEnabled

    // Read-only views of the event flows.
    private val progressFlow = MutableSharedFlow<Int>()
    val progressState: SharedFlow<Int> = progressFlow.asSharedFlow()

    private val submitFlow = MutableSharedFlow<Boolean>()
    val submitState: SharedFlow<Boolean> = submitFlow.asSharedFlow()

    private val formFlow = MutableSharedFlow<Boolean>()
    val formState: SharedFlow<Boolean> = formFlow.asSharedFlow()
}
