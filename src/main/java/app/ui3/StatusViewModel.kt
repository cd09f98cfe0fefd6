package app.ui3

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

/** A view model whose mediator re-emits it each time one of the mediator's sources changes (LiveDataObserver kind 0). */
class StatusViewModel : ViewModel() {
    object StateUpdater {
        @JvmStatic
        fun update(viewModel: StatusViewModel, data: MediatorLiveData<StatusViewModel>) {
            data.value = viewModel
        }
    }
}
