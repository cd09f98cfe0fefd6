package app.checkout.observers

import androidx.lifecycle.LiveData
import app.norbera.StoreService
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import kotlinx.coroutines.channels.Channel

/** The checkout bottom bar's alias control: shown while the page can go back; its clicks are queued. */
class BottomBarState(aliasVisible: LiveData<Boolean>) {
  val alias = Alias(aliasVisible)

  class Alias(val aliasVisible: LiveData<Boolean>) {
    val aliasClicks = Channel<Unit>(Channel.CONFLATED)
  }
}

/** Clicks on the bar's store, carrying the store loaded by the checkout's store service. */
class StoreSelection(private val storeService: StoreService) {
  val storeClicks = Channel<Store>(Channel.CONFLATED)

  fun currentStore(): Store? = storeService.store.value
}
