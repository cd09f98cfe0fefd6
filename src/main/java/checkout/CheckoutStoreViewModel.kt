package checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store

/**
 * The checkout page's store: each change of [store] ends as [resolvedStore] or [storeNotFound]
 * (observers.ObserverDispatcher kind 1).
 */
class CheckoutStoreViewModel : ViewModel() {
    val store = MutableLiveData<Store?>()
    val resolvedStore = MutableLiveData<Store>()
    val storeNotFound = MutableLiveData<Unit>()
}
