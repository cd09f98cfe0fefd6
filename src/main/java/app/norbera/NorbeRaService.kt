/*
 * Builds LiveData for a store's coupon success data, and for the average savings derived from it,
 * keyed by the store service's id. Both are created lazily.
 */
package app.norbera

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.CouponData
import app.data.CouponSource
import kotlinx.coroutines.Dispatchers

class NorbeRaService(
    couponRepository: CouponSource,
    storeService: StoreService
) {
    init {
        // Initializes the store service's lazy store LiveData
        storeService.store
    }

    val couponData: Lazy<LiveData<List<CouponData>>> = lazy {
        liveData(Dispatchers.IO) {
                // The builder block runs once an observer is active, and only a success emits. On
                // any other result the LiveData stays without a value, so averageSavings never
                // emits either.
                when (val couponResult = couponRepository.loadCouponSuccessDataForStore(storeService.storeId)) {
                    is ResultWrapper.Success -> emit(couponResult.value)
                    else -> {}
                }
        }
    }

    val averageSavings: Lazy<LiveData<Float>> = lazy {
        couponData.value.map(AverageSavingsMapper(this@NorbeRaService)::apply)
    }
}
