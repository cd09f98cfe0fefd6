/*
 * Keeps the payment methods in one LiveData list, which onWalletEvent changes. An added method
 * replaces any method with the same id and goes to the end. A removed method is dropped by id.
 * paymentMethods maps that list into rows, putting a PaymentMethodSectionItem before each group of
 * one type, and isEmpty follows the same list. state, hideList, hideEmptyView and the permission
 * flags are not set within this class.
 */
package app.shared.core.iab.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.shared.core.iab.wallet.events.WalletEvent
import app.shared.core.iab.wallet.events.WalletEventBus
import com.ixdabex.honeyandroid.network.api.honey.models.PaymentType
import com.ixdabex.honeyandroid.network.api.honey.models.WalletPaymentMethod

/** The wallet's payment methods, grouped by kind under section rows, updated by [WalletEventBus] events. */
class PaymentMethodsViewModel : ViewModel() {

    enum class State { Select, Edit }

    val state = MutableLiveData<State>()
    private val methods = MutableLiveData<List<WalletPaymentMethod>>(emptyList())

    val isEmpty: LiveData<Boolean> = methods.map { it.isEmpty() }
    val hideList = MutableLiveData<Boolean>()
    val hideEmptyView = MutableLiveData<Boolean>()
    val walletPermission = MutableLiveData<Boolean>()
    val selectedWalletPermission = MutableLiveData<Boolean>()

    /**
     * Groups keep the order in which each type first appears. For example, [card A, PayPal B, card
     * C] gives cards section, A, C, PayPal section, B.
     */
    val paymentMethods: Lazy<LiveData<List<Any>>> = lazy {
        methods.map { list ->
            list.groupBy { it.type }.flatMap { (type, group) ->
                listOf<Any>(PaymentMethodSectionItem(type)) + group.map { PaymentMethodItem(it) }
            }
        }
    }

    fun onStateChanged(newState: State) {
        state.value = newState
    }

    fun onWalletEvent(event: WalletEvent) {
        val current = methods.value.orEmpty()
        methods.value = when (event) {
            is WalletEvent.PaymentMethodAdded -> current.filter { it.id != event.paymentMethod.id } + event.paymentMethod
            is WalletEvent.PaymentMethodRemoved -> current.filter { it.id != event.id }
        }
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PaymentMethodsViewModel() as T
    }
}

class PaymentMethodSectionItem(val type: PaymentType)

class PaymentMethodItem(val paymentMethod: WalletPaymentMethod)
