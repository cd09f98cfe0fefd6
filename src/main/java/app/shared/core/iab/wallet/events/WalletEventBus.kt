package app.shared.core.iab.wallet.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdabex.honeyandroid.network.api.honey.models.WalletPaymentMethod

/** What changed in the wallet, posted by the screens that change it. */
sealed class WalletEvent {
    class PaymentMethodAdded(val paymentMethod: WalletPaymentMethod) : WalletEvent()
    class PaymentMethodRemoved(val id: String) : WalletEvent()
}

object WalletEventBus {
    private val _events = MutableLiveData<WalletEvent>()
    val events: LiveData<WalletEvent> = _events

    fun post(event: WalletEvent) = _events.postValue(event)
}
