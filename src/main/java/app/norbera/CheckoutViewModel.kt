/*
 * Holds the LiveData state for one checkout page session. Products and public coupons load on the
 * IO dispatcher, and a credit cookie is fetched only while enabled is true. A touchpoint request
 * is rebuilt from that cookie and the store. Page detection and paymentsEnabled feed
 * creditEligible, which gates startTesting together with any recorded find-savings error. The
 * coupon, touchpoint and credit-eligibility lazies are all forced during construction, and reset
 * and startTesting call setValue, so they belong on the main thread.
 */
package app.norbera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.callbacks2.DispatchingObserver
import app.data.CouponSource
import app.data.CreditPresentmentSource
import app.data.ProductSource
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsError
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsProgress
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointRequestData
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.CreditPresentmentCookie
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import kotlinx.coroutines.Dispatchers

class CheckoutViewModel(
        val pageUrl: String?,
        private val storeSource: StoreService,
        private val productRepository: ProductSource,
        val couponRepository: CouponSource,
        private val creditPresentmentRepository: CreditPresentmentSource
) {

    val paymentsEnabled = MutableLiveData(false)

    /** The product the session opens with (pageUrl carries the store id); read when [product] is first observed. */
    var productId: String? = null

    /**
     * Stays empty when productId is null, and a failed load emits nothing, so observers keep no
     * value rather than getting null.
     */
    val product = lazy {
        liveData(Dispatchers.IO) {
            val url = productId ?: return@liveData
            when (val result = productRepository.loadProduct(url)) {
                is ResultWrapper.Success -> emit(result.value)
                else -> {
                }
            }
        }
    }

    val store: LiveData<Store> = storeSource.store

    val couponState = lazy {
        liveData(Dispatchers.IO) {
            // Without a page URL the block ends at once, so hasOffers never gets a value.
            val url = pageUrl ?: return@liveData
            when (val result = couponRepository.loadPublicCouponsForStore(url)) {
                is ResultWrapper.Success -> emit(result.value)
                else -> {
                }
            }
        }
    }

    val checkoutState = FindSavingsViewModel()

    val enabled = MutableLiveData(false)

    /**
     * Each set of enabled builds a fresh source: false gives null at once, and true starts a new
     * cookie load that emits null on any non-Success result, which makes postTouchpointRequest
     * return early.
     */
    val creditCookie: LiveData<CreditPresentmentCookie?> = enabled.switchMap { isEnabled ->
        if (!isEnabled) {
            MutableLiveData<CreditPresentmentCookie?>(null)
        } else {
            liveData<CreditPresentmentCookie?>(Dispatchers.IO) {
                when (val result = creditPresentmentRepository.getCreditPresentmentCookie()) {
                    is ResultWrapper.Success -> {
                        emit(result.value)
                    }
                    else -> {emit(null)}
                }
            }
        }
    }

    // Rebuilds the touchpoint request whenever the cookie or the store changes.
    val touchpointData: LiveData<TouchpointRequestData?> = lazy {
        // Both sources call the same builder, which reads each LiveData's current value rather
        // than the emitted one, so an update to either retries with the latest pair.
        val mediator = MediatorLiveData<TouchpointRequestData?>()
        mediator.addSource(creditCookie) {
            postTouchpointRequest(mediator, this@CheckoutViewModel)
        }
        mediator.addSource(store) {
            postTouchpointRequest(mediator, this@CheckoutViewModel)
        }
        mediator
    }.value.switchMap(ClearTouchpointMapper()::apply)


    val pageDetection = MutableLiveData(PageDetectionResult())

    val pageDetectionState = pageDetection


    /**
     * Forces couponState during construction; it is true only when the loaded list has at least
     * one entry.
     */
    val hasOffers = couponState.value.map(NonEmptyListMapper)


    val creditEligible = lazy {
        val mediator = MediatorLiveData<Boolean>()
        // A null paymentsEnabled counts as false, so this source only writes Booleans.
        mediator.addSource(paymentsEnabled) { mediator.value = paymentsEnabled.value ?: false }
        mediator
    }
    init {
        // This init must come after creditEligible's declaration, since Kotlin runs initializers
        // in order; distinctUntilChanged drops repeated equal payments flags.
        creditEligible.value.addSource(pageDetectionState.map(PaymentsFlagMapper).distinctUntilChanged(), DispatchingObserver(1, creditEligible.value, this))
    }

    val cartSource = this.storeSource.hasRewards

    /** The cart price the page's script last reported; null until a cart is detected. */
    val cartLiveData = MutableLiveData<Float>()


    val submitEvent = MutableLiveData(Unit)

    val submitEvents: LiveData<Unit> = submitEvent

    private val resetEvent = MutableLiveData(Unit)

    val resetEvents: LiveData<Unit> = resetEvent

    val findSavingsError = MutableLiveData<FindSavingsError>()

    val findSavingsErrors: LiveData<FindSavingsError> = this.findSavingsError


    fun isTesting() = checkoutState.state.value == FindSavingsViewModel.TestState.TESTING

    /**
     * The reset event goes out first, then the state returns to NONE with fresh progress;
     * findSavingsError is left untouched, so startTesting stays blocked.
     */
    fun reset() {
        resetEvent.setValue(Unit)
        checkoutState.setState(FindSavingsViewModel.TestState.NONE)
        checkoutState.progressMutable.value = FindSavingsProgress()
    }

    /**
     * Does nothing while an error is recorded or creditEligible is not true, null included;
     * TESTING is set before onStart, so isTesting is already true inside the callback.
     */
    fun startTesting(onStart: (() -> Unit)?): Unit {
        if ((this.findSavingsError.getValue()) != null) {
            return
        }
        if (creditEligible.value.value == true) {
            checkoutState.setState(FindSavingsViewModel.TestState.TESTING)
            if (onStart != null) {
                onStart()
            }
            this.submitEvent.setValue(Unit)
        }
    }
}
