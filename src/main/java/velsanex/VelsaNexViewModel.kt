/*
 * Decides whether the coupon toast should show. Observers registered forever move the state to
 * APPLY_COUPONS when coupons become available while the model is active, and reset the model once
 * the sheet is not BottomBar. reset deactivates the model, sets NONE and emits on stateFlow, which
 * the delegate collects.
 */
package velsanex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.checkout.observers.StoreCheckoutViewModel
import velsanex.VelsaNexViewModel.VelsaNexState.APPLY_COUPONS
import velsanex.VelsaNexViewModel.VelsaNexState.NONE
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class VelsaNexViewModel(val webViewCheckoutViewModel: StoreCheckoutViewModel) {
    val viewModel get() = webViewCheckoutViewModel

    enum class VelsaNexState {
        APPLY_COUPONS,
        NONE
    }

    val state = MutableLiveData(NONE)

    val stateLiveData: LiveData<VelsaNexState> = state

    /**
     * Because the overflow policy is DROP_OLDEST with a buffer of one, tryEmit never fails; if
     * reset runs twice before a collector catches up, only the newest signal is kept.
     */
    val stateFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val stateFlowShared = stateFlow.asSharedFlow()

    var isActive = true

    var couponObserver = Observer<Boolean?> { handleCouponsAvailability(it) }
    /**
     * Any sheet state other than BottomBar, including null, counts as the cart being hidden and
     * resets the model.
     */
    var cartObserver = Observer<StoreCheckoutViewModel.SheetState?> { handleCartVisibility(it == StoreCheckoutViewModel.SheetState.BottomBar) }

    init {
        webViewCheckoutViewModel.getAllCouponsLive().observeForever(couponObserver)
        webViewCheckoutViewModel.sheetStateLive.observeForever(cartObserver)
    }

    private fun handleCouponsAvailability(couponsAvailable: Boolean?) {
        if (isActive && couponsAvailable == true && state.value != APPLY_COUPONS) {
            state.value = APPLY_COUPONS
        }
    }

    private fun handleCartVisibility(cartVisible: Boolean?) {
        if (cartVisible == false) {
            reset()
        }
    }

    fun reset() {
        isActive = false
        if (state.value != NONE) {
            state.value = NONE
        }
        stateFlow.tryEmit(Unit)
    }
}
