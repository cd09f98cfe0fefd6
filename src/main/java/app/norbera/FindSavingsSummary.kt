package app.norbera

import androidx.lifecycle.LiveData

import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResult
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import app.data.StoreRateSource

/**
 * Describes the results of a run through find savings
 *
 * Offers various summary results used within the app
 */
class FindSavingsSummary(
    val findSavingsResult: FindSavingsResult,
    val storeService: StoreService,
    val findSavingsRepository: StoreRateSource
) {
    val storeLiveData: LiveData<Store> = storeService.store

    /**
     * Shares StoreService's mapped LiveData rather than building another one.
     */
    val storeMediator = storeService.hasRewards
    /**
     * Computed once, on first access, with the rate cached at that moment. Later rate changes are
     * not reflected.
     */
    val calculatedSavings by lazy {
        findSavingsResult.calculateSaved(
            findSavingsRepository.getCachedRate(
                storeService.storeId
            )
        )
    }
}
