/*
 * Loads per-store coupon data from the Honey data service. Public coupons go through a
 * RepositoryCache keyed by store ID, and on success they are re-sorted by rank every time they are
 * returned. Coupon success data skips the loader and calls the service through safeApiCall on the
 * IO dispatcher.
 */
package app.data

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetCouponSuccessDataReq
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.GetStoreCouponsPublicReq
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.CouponData
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDeal
import kotlinx.coroutines.Dispatchers

class CouponRepository(private val honeyApi: HoneyApi) : CouponSource {
    private val loader: RepositoryCache<String, List<StoreDeal>> = RepositoryCache(honeyApi)

    override suspend fun loadPublicCouponsForStore(storeId: String): ResultWrapper<List<StoreDeal>> {
        val response = loader.get(storeId) {
            honeyApi.honeyDataService.getStoreCouponsPublic(
                GetStoreCouponsPublicReq(storeId)
            )
        }
        return if (response is ResultWrapper.Success) {
            // sortedWith builds a new list, so the list the loader returned keeps its original
            // order. For example, ranks 1, 5, 3 come back as 5, 3, 1.
            ResultWrapper.Success(response.value.sortedWith(StoreDealRankComparator()))
        } else {
            response
        }
    }

    override suspend fun loadCouponSuccessDataForStore(storeId: String): ResultWrapper<List<CouponData>> {
        return honeyApi.safeApiCall(Dispatchers.IO) {
            honeyApi.honeyDataService.getCouponSuccessData(GetCouponSuccessDataReq(storeId))
        }
    }

    // Orders deals by rank, highest rank first.
    private class StoreDealRankComparator : Comparator<StoreDeal> {
        override fun compare(store1: StoreDeal, store2: StoreDeal): Int {
            return compareValues(store2.rank, store1.rank)
        }
    }
}
