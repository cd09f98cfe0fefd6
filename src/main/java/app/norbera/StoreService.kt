/*
 * Serves one store's data as LiveData. A lazy initial load and later reloads both feed storeData,
 * and a mediator forwards storeData to observers of store. The initial load runs on the IO
 * dispatcher once store has an active observer. reloadStore writes storeData directly and signals
 * failures through reloadErrorSignal. hasRewards maps the store to whether its current cashback
 * offer has rewards.
 */
package app.norbera

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData

import app.perf.log.AnalyticsContext
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import app.data.StoreSource
import kotlinx.coroutines.Dispatchers

/**
 * A class that serves the current state of a store and the data around it
 */

class StoreService(
    val storeId: String,
    val storeRepository: StoreSource
) {
    val storeData = MutableLiveData<Store>()

    val storeLiveDataLazy: Lazy<LiveData<Store>> = lazy {
        MediatorLiveData<Store>().apply {
            addSource(storeData) {
                value = it
            }
            // A failed initial load emits null, which is not copied into storeData, so no null
            // store is forwarded.
            addSource(reloadLazy.value) {
                if (it != null) storeData.value = it
            }
        }
    }

    val reloadLazy: Lazy<LiveData<Store?>> = lazy {
        liveData(Dispatchers.IO) {
                when (val storeResult = storeRepository.loadStore(storeId)) {
                    is ResultWrapper.Success -> emit(storeResult.value)
                    is ResultWrapper.Error -> emit(null)
                    else -> {}
                }
        }
    }

    val store: LiveData<Store>
        get() = storeLiveDataLazy.value
    val reloadErrorSignal = MutableLiveData<Unit>()

    val reloadErrorSignalLive: LiveData<Unit> = reloadErrorSignal

    /**
     * Sets LiveData.value, so it must be called on the main thread. On success it updates
     * storeData, which the mediator forwards; on error it emits Unit on reloadErrorSignal instead.
     */
    suspend fun reloadStore() {
        when (val storeResult = storeRepository.loadStore(storeId)) {
            is ResultWrapper.Success -> storeData.value = storeResult.value
            is ResultWrapper.Error -> reloadErrorSignal.value = Unit
            else -> {}
        }
    }

    /**
     * Reading store here builds the mediator during construction, which works because reloadLazy
     * is declared earlier.
     */
    val hasRewards =
        store.map(StoreHasRewardsMapper()::apply)

    /**
     * Reports rewards only when the showGold flag is on and the store's current cashback offer has
     * rewards; otherwise it returns false.
     */
    class StoreHasRewardsMapper : Function<Store, Boolean> {
        override fun apply(input: Store): Boolean {
            val cashbackOffer =
                if (AnalyticsContext.showGold) input.currentCashbackOffer
                else null

            return cashbackOffer?.hasRewards ?: false
        }
    }
}
