/*
 * Exposes a savings-banner status that is only re-emitted when it changes. It does this by
 * observing a lazily built mediator over checkout view model sources from construction onward.
 */
package app.ui3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checkout.observers.StoreCheckoutViewModel as WebViewCheckoutViewModel
import androidx.lifecycle.Observer

class SavingsBannerState(val webViewCheckoutViewModel: WebViewCheckoutViewModel) {

    val savingsStatusLiveData = MutableLiveData<SavingsStatus>()
    val savingsStatus: LiveData<SavingsStatus> = savingsStatusLiveData
    val mediator = lazy(SavingsMediatorInitializer(this))

    val savingsAvailable: LiveData<Boolean> = webViewCheckoutViewModel.getAllCouponsLive()

    var observer: Observer<SavingsStatus>? = Observer { if (savingsStatusLiveData.value != it) savingsStatusLiveData.value = it }

    init{
        // observeForever has no lifecycle owner and also forces the lazy mediator to be built
        // here.
        mediator.value.observeForever(observer!!)
    }

    enum class SavingsStatus {
        SAVINGS_FOUND_UNREAD,
        SAVINGS_FOUND_READ,
        SAVINGS_NOT_FOUND,
    }

}
