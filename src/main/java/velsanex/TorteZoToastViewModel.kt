/*
 * Tracks whether the pay-in-four toast should show. Observers registered forever on the checkout
 * view model move the state to PAY_IN_FOUR when a touchpoint request arrives while the model is
 * active. They call reset once the sheet is no longer BottomBar. reset deactivates the model, sets
 * NONE and emits on stateFlow, while the CTA tap emits on trackFlow.
 */
package velsanex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.checkout.observers.StoreCheckoutViewModel
import app.data.CreditPresentmentSource
import velsanex.TorteZoToastViewModel.TorteZoToastState.NONE
import velsanex.TorteZoToastViewModel.TorteZoToastState.PAY_IN_FOUR
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointRequestData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TorteZoToastViewModel(
    val webViewCheckoutViewModel: StoreCheckoutViewModel,
    val repository: CreditPresentmentSource
) {
    val viewModel get() = webViewCheckoutViewModel

    enum class TorteZoToastState {
        PAY_IN_FOUR,
        NONE
    }

    val stateLiveData = MutableLiveData(NONE)

    val state: LiveData<TorteZoToastState> = stateLiveData

    /**
     * With one slot of extra buffer, the tryEmit in reset can succeed without suspending. If the
     * buffer is still full when subscribers are present, tryEmit returns false and the signal is
     * dropped.
     */
    val stateFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val stateFlowShared = stateFlow.asSharedFlow()

    /**
     * With no buffer, emit suspends until every subscriber takes the value, so callers emit from a
     * coroutine.
     */
    val trackFlow = MutableSharedFlow<Unit>()

    val trackFlowShared = trackFlow.asSharedFlow()

    // The names the checkout screen collects: a dismissal asks for the tooltip, a CTA click opens the link.
    val tooltipRequests get() = stateFlowShared
    val linkOpenRequests get() = trackFlowShared

    /**
     * Once reset sets this to false, no later touchpoint can raise PAY_IN_FOUR, because nothing
     * here sets it back to true.
     */
    var isActive = true

    var touchpointObserver = Observer<TouchpointRequestData?> { handleTouchpointReceived(it) }
    var cartObserver = Observer<StoreCheckoutViewModel.SheetState?> { handleCartVisibility(it == StoreCheckoutViewModel.SheetState.BottomBar) }

    init {
        webViewCheckoutViewModel.checkoutStatus.observeForever(touchpointObserver)
        webViewCheckoutViewModel.sheetStateLive.observeForever(cartObserver)
    }

    private fun handleTouchpointReceived(data: TouchpointRequestData?) {
        if (isActive && data != null && stateLiveData.value != PAY_IN_FOUR) {
            stateLiveData.value = PAY_IN_FOUR
        }
    }

    private fun handleCartVisibility(cartVisible: Boolean?) {
        if (cartVisible == false) {
            reset()
        }
    }

    fun reset() {
        isActive = false
        if (stateLiveData.value != NONE) {
            stateLiveData.value = NONE
        }
        stateFlow.tryEmit(Unit)
    }
}
